package com.zalsabex.ui.view.webview;

import android.view.View;

/**
 * Goes back in the page's history.
 */
final class BackClickListener implements View.OnClickListener {
    final BTWebActionView view;

    BackClickListener(BTWebActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.webView.canGoBack()) {
            view.webView.goBack();
        }
    }
}
