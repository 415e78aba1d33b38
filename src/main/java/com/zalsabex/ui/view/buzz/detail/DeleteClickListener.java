package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

/**
 * The user's posted post asks before deleting it.
 */
final class DeleteClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    DeleteClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showDeleteConfirm();
    }
}
