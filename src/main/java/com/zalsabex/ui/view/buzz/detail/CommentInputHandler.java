package com.zalsabex.ui.view.buzz.detail;

import android.util.Pair;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.event.ActionHandler;
import com.veltenex.orm.main.UserDatabaseManager;

/**
 * A tap on another user's comment (its id and place): the comment input opens as a reply to him.
 */
final class CommentInputHandler implements ActionHandler {
    final BTBuzzDetailView view;

    CommentInputHandler(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        Pair<Long, Integer> pair = (Pair<Long, Integer>) data;
        BBDailyCommentInfo comment = UserDatabaseManager.getStickerPackManager().getComment(pair.first.longValue());
        if (comment != null) {
            view.showCommentInput();
            view.replyIndex = comment.getUserId();
            view.commentInput.setHint(String.format("@%s:", comment.getUserInfo().getDisplayName()));
        }
    }
}
