package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.util.CancelableRunnable;

/** The list has rested after a scroll: the day label hides again. */
final class ScrollIdleTask extends CancelableRunnable {
    final BTChatView view;

    ScrollIdleTask(BTChatView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        if (view.dateItemView != null) {
            view.dateItemView.setVisibility(View.INVISIBLE);
        }
    }
}
