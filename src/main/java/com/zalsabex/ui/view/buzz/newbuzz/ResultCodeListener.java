/*
 * Dispatches a menu result pair by its code. Code 1004 shows a copy menu for the String payload.
 * Code 1005 builds a new CommentMenuHelper on the controller's list view and shows the comment
 * menu for the BBDailyCommentInfo payload. Other codes are ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.util.Pair;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;

final class ResultCodeListener implements com.veltenex.event.ActionHandler {
    final CommentInputController owner;

    ResultCodeListener(CommentInputController commentInputController) {
        this.owner = commentInputController;
    }

    @Override
    public final void fire(Object object) {
        Pair<Integer, Object> pair = (Pair<Integer, Object>) object;
        if (pair.first.intValue() == 1004) {
            CommentInputController.showCopyMenu(this.owner, (String) pair.second);
        } else if (pair.first.intValue() == 1005) {
            BBDailyCommentInfo commentInfo = (BBDailyCommentInfo) pair.second;
            // Each time, a fresh helper replaces any previous one stored in commentMenuHelper.
            this.owner.commentMenuHelper = new CommentMenuHelper(this.owner.listView);
            this.owner.commentMenuHelper.showCommentMenu(commentInfo);
        }
    }
}
