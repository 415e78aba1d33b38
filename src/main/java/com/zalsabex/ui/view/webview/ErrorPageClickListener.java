package com.zalsabex.ui.view.webview;

import android.view.View;

import com.veltenex.loop.MainLoop;

/**
 * A tap on the error page hides it and loads the page again, once the tap has been drawn.
 */
final class ErrorPageClickListener implements View.OnClickListener {
    final BTWebActionView view;

    ErrorPageClickListener(BTWebActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.pageError = false;
        view.showErrorPage(false);
        if (view.pendingRunnable != null) {
            MainLoop.getInstance().cancel(view.pendingRunnable);
        }
        view.pendingRunnable = new DelayedRunnable(view.retryRunnable);
        MainLoop.getInstance().postDelayed(view.pendingRunnable, 300);
    }
}
