package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

/**
 * A long press on the post's text offers to copy it.
 */
final class MemoLongClickListener implements View.OnLongClickListener {
    final BTBuzzDetailView view;
    final String text;

    MemoLongClickListener(BTBuzzDetailView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View v) {
        view.showCopyMenu(text);
        return true;
    }
}
