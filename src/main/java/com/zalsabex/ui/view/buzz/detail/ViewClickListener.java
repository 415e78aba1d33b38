package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

/**
 * A tap beside the comment input closes it.
 */
final class ViewClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    ViewClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.hideCommentPanel();
    }
}
