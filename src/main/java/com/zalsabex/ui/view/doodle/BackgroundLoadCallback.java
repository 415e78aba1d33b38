package com.zalsabex.ui.view.doodle;

import bolts.Continuation;
import bolts.Task;

/**
 * Puts the decoded picture behind the drawing and records it, so undo takes it away again.
 */
final class BackgroundLoadCallback implements Continuation<BackgroundAction, Object> {
    final BBDoodleImageView view;

    BackgroundLoadCallback(BBDoodleImageView view) {
        this.view = view;
    }

    @Override
    public final Object then(Task<BackgroundAction> task) {
        BackgroundAction action = task.getResult();
        if (action.bitmap == null) {
            return null;
        }
        if (this.view.backgroundBitmap != null && !this.view.backgroundBitmap.isRecycled()) {
            this.view.backgroundBitmap.recycle();
        }
        this.view.backgroundBitmap = action.bitmap;
        action.bitmap = null;
        this.view.computeBackgroundMatrix();
        this.view.actions.add(action);
        this.view.updateUndoState();
        this.view.invalidate();
        return null;
    }
}
