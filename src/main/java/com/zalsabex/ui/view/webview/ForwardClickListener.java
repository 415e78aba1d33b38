package com.zalsabex.ui.view.webview;

import android.view.View;

/**
 * Goes forward in the page's history.
 */
final class ForwardClickListener implements View.OnClickListener {
    final BTWebActionView view;

    ForwardClickListener(BTWebActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.webView.canGoForward()) {
            view.webView.goForward();
        }
    }
}
