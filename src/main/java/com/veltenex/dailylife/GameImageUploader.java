package com.veltenex.dailylife;

import com.veltenex.config2.AppContext;
import com.veltenex.imagecache.RequestToken;
import com.veltenex.session.UploadCallback;
import com.veltenex.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the pictures of a game post, held in memory, to the file server under their names.
 */
public final class GameImageUploader {
    private static final GameImageUploader instance = new GameImageUploader();

    public static GameImageUploader getInstance() {
        return instance;
    }

    /**
     * onUploaded runs once every picture is stored, onError at the first that fails or can't be
     * written out.
     */
    public final void upload(Map<String, byte[]> images, Runnable onUploaded, Runnable onError) {
        Map<String, String> files = new HashMap<String, String>();
        File dir = AppContext.getApplication().getCacheDir();
        for (Map.Entry<String, byte[]> image : images.entrySet()) {
            File file = new File(dir, image.getKey());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(image.getValue());
            } catch (IOException | NullPointerException e) {
                Logger.exception(e);
                onError.run();
                return;
            }
            files.put(image.getKey(), file.getPath());
        }
        RequestToken.getInstance().uploadFiles(files, new UploadCallback(onError, onUploaded));
    }
}
