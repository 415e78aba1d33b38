package com.zalsabex.ui.view.doodle;

import android.net.Uri;

import com.veltenex.prefs.GifUtils;

import java.util.concurrent.Callable;

/**
 * Decodes the chosen background picture off the main thread, into the action that records it.
 */
final class BackgroundLoadTask implements Callable<BackgroundAction> {
    final BBDoodleImageView view;
    final Uri uri;

    BackgroundLoadTask(BBDoodleImageView view, Uri uri) {
        this.view = view;
        this.uri = uri;
    }

    @Override
    public final BackgroundAction call() {
        BackgroundAction action = new BackgroundAction(6, this.uri);
        action.bitmap = GifUtils.getInstance().loadBitmap(this.uri);
        return action;
    }
}
