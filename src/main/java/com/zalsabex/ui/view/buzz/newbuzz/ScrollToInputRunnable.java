/*
 * Scrolls the comment list by a distance worked out from the stored anchor Y, this offset and the
 * popup content's measured height, so the target row ends up above the reply popup.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.graphics.Rect;

import com.veltenex.config2.AppConfig;
import com.veltenex.util.ConfigLimits;

final class ScrollToInputRunnable implements Runnable {
    final CommentInputController owner;
    /**
     * Pixels subtracted from targetPosition before the popup height is taken off.
     */
    final int offset;

    ScrollToInputRunnable(CommentInputController commentInputController, int offset) {
        this.owner = commentInputController;
        this.offset = offset;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        this.owner.anchorView.getGlobalVisibleRect(rect);
        // The scroll distance is anchorY minus offset minus the popup height, e.g. 900 - 100 - 300
        // = 500; with uploads off, ConfigLimits.limit50 more is subtracted.
        if (AppConfig.uploadEnabled) {
            // A duration of one millisecond makes the smooth scroll effectively immediate.
            this.owner.listView.smoothScrollBy((this.owner.targetPosition - this.offset) - this.owner.popupWindow.getContentView().getMeasuredHeight(), 1);
        } else {
            this.owner.listView.smoothScrollBy(((this.owner.targetPosition - this.offset) - this.owner.popupWindow.getContentView().getMeasuredHeight()) - ConfigLimits.limit50, 1);
        }
    }
}
