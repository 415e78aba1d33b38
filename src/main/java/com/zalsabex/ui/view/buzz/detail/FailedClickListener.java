package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

/**
 * The failed marker of the user's post offers to send it again or delete it.
 */
final class FailedClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    FailedClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showResendMenu();
    }
}
