package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

/**
 * Another user's post offers to report it.
 */
final class MoreClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    MoreClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showOptionsMenu();
    }
}
