package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

/**
 * The comment button opens the comment input.
 */
final class CommentsClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    CommentsClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showCommentInput();
    }
}
