package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Deletes another user's comment on the user's post once he confirms, then offers to blacklist
 * its writer.
 */
final class DeleteCommentConfirmCallback implements ConfirmBoxCallback {
    final CommentMenuHelper helper;

    DeleteCommentConfirmCallback(CommentMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            DailyLifeManager.getInstance().deleteComment(helper.comment.getItemInfo().getItemId(), helper.comment.getCommentId());
            CommentMenuHelper.confirmBlacklistUser(helper);
        }
    }
}
