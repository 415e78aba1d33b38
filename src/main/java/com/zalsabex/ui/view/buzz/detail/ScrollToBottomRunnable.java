package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

/**
 * Shows the comment input at the bottom once it is laid out.
 */
final class ScrollToBottomRunnable implements Runnable {
    final BTBuzzDetailView view;

    ScrollToBottomRunnable(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
