package com.veltenex.session;

import android.net.Uri;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.image.ProcessingCallback;

/**
 * Uploads a picture to the file server: its thumbnail and the picture itself (a GIF as it is, any
 * other picture as a JPEG), on the background thread; the callback hears on the main loop.
 */
public final class ImageUploader {

    private ImageUploader() {
    }

    public static void uploadImage(Uri source, ProcessingCallback callback) {
        BackgroundExecutor.getInstance().execute(new ImageUploadRunnable(source, false, callback));
    }

    public static void uploadGif(Uri source, ProcessingCallback callback) {
        BackgroundExecutor.getInstance().execute(new ImageUploadRunnable(source, true, callback));
    }
}
