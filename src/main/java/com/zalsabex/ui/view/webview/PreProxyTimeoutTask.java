package com.zalsabex.ui.view.webview;

import com.veltenex.util.CancelableRunnable;

/**
 * The public account's profile did not come in time: the page opens without it.
 */
final class PreProxyTimeoutTask extends CancelableRunnable {
    final BTWebPreProxyView view;

    PreProxyTimeoutTask(BTWebPreProxyView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        view.openWebView(view.args);
    }
}
