package com.zalsabex.ui.view.buzz.detail;

import android.util.Pair;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.ui.view.buzz.newbuzz.CommentMenuHelper;
import com.veltenex.event.ActionHandler;

/**
 * A long press on a comment or the text (a code and its object): 1004 offers to copy the text, 1005 the menu of a comment on the user's post.
 */
final class DetailClickHandler implements ActionHandler {
    final BTBuzzDetailView view;

    DetailClickHandler(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        Pair<Integer, Object> pair = (Pair<Integer, Object>) data;
        if (pair.first.intValue() == 1004) {
            view.showCopyMenu((String) pair.second);
        } else if (pair.first.intValue() == 1005) {
            view.newBuzzHelper = new CommentMenuHelper(view);
            view.newBuzzHelper.showCommentMenu((BBDailyCommentInfo) pair.second);
        }
    }
}
