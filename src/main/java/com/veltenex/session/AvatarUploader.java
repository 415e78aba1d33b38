package com.veltenex.session;

import java.util.ArrayList;
import java.util.List;

import com.veltenex.loop.BackgroundExecutor;

/**
 * Puts the user's new avatars (written to the avatar cache by the photo picker) on the file
 * server, under the names the avatar cache fetches them by: the square picture under the avatar
 * id, the large one under "<id>-large". The upload runs on the background thread; its success or
 * failure is told on the main thread.
 */
public final class AvatarUploader {
    private static final AvatarUploader instance = new AvatarUploader();

    public static AvatarUploader getInstance() {
        return instance;
    }

    private AvatarUploader() {
    }

    public void upload(List<Long> avatarIds, Runnable onSuccess, Runnable onFailure) {
        BackgroundExecutor.getInstance().post(new AvatarUploadTask(new ArrayList<Long>(avatarIds), onSuccess, onFailure));
    }
}
