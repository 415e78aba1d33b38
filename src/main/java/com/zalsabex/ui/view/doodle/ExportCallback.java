package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;

import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.util.Logger;

import bolts.Continuation;
import bolts.Task;

/**
 * Hands the exported bitmap to the caller: code 0 with the bitmap, or 1 when rendering failed.
 */
final class ExportCallback implements Continuation<Bitmap, Object> {
    final BBDoodleImageView view;
    final EditSuccessCallback callback;

    ExportCallback(BBDoodleImageView view, EditSuccessCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Object then(Task<Bitmap> task) {
        if (task.isFaulted() || task.getResult() == null) {
            if (task.isFaulted()) {
                Logger.exception(task.getError());
            }
            this.callback.run(1, null);
        } else {
            this.callback.run(0, task.getResult());
        }
        return null;
    }
}
