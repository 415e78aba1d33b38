package com.veltenex.ui.base;

import android.view.View;

/**
 * Shows the popup again once its anchor may have been attached to a window.
 */
final class RetryShowTask implements Runnable {
    final BasePopupHolder holder;
    final View view;

    RetryShowTask(BasePopupHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void run() {
        holder.show(view);
    }
}
