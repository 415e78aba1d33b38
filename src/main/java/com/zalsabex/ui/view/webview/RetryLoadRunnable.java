package com.zalsabex.ui.view.webview;

/**
 * Loads the page again, while the screen is still there.
 */
final class RetryLoadRunnable implements Runnable {
    final BTWebActionView view;

    RetryLoadRunnable(BTWebActionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.webView != null) {
            view.webView.reload();
        }
    }
}
