/*
 * Opens the comment input popup as a reply to an existing comment. The payload pairs a comment id
 * with a list position. If the comment is found in the local store, it supplies the target item,
 * the replied-to user id and an "@name:" hint. The popup is shown hidden, and focusing the input
 * is deferred to DelayedPopupRunnable.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.orm.main.UserDatabaseManager;

final class CommentPopupOpener implements com.veltenex.event.ActionHandler {
    final CommentInputController owner;

    CommentPopupOpener(CommentInputController controller) {
        this.owner = controller;
    }

    @Override
    public final void fire(Object object) {
        Pair<Long, Integer> pair = (Pair<Long, Integer>) object;
        long commentId = pair.first.longValue();
        this.owner.targetPosition = pair.second.intValue();
        BBDailyCommentInfo commentInfo = UserDatabaseManager.getStickerPackManager().getComment(commentId);
        // If the comment is missing, itemInfo, anchorIndex and the hint keep their previous
        // values, but the popup still opens.
        if (commentInfo != null) {
            this.owner.itemInfo = commentInfo.getItemInfo();
            this.owner.anchorIndex = commentInfo.getUserId();
            this.owner.editText.setHint(String.format("@%s:", new Object[]{commentInfo.getUserInfo().getDisplayName()}));
        }
        this.owner.popupWindow.showAtLocation(this.owner.anchorView, Gravity.TOP | Gravity.LEFT, 0, 0);
        // The content is made invisible right after showing. Focusing is posted to the anchor's
        // message queue, so it runs after this call returns.
        this.owner.popupWindow.getContentView().setVisibility(View.INVISIBLE);
        this.owner.anchorView.postDelayed(new DelayedPopupRunnable(this), 0);
    }
}
