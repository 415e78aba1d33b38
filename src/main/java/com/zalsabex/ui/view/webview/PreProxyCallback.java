package com.zalsabex.ui.view.webview;

import com.veltenex.loop.MainLoop;
import com.veltenex.util.CancelableRunnable;

/**
 * The public account's profile has arrived: the timeout is dropped and the page opens.
 */
final class PreProxyCallback extends CancelableRunnable {
    final BTWebPreProxyView view;

    PreProxyCallback(BTWebPreProxyView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        if (view.timeoutTask != null) {
            view.timeoutTask.cancelRunnable();
            MainLoop.getInstance().cancel(view.timeoutTask);
        }
        view.openWebView(view.args);
    }
}
