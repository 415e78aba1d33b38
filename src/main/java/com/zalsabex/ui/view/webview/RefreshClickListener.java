package com.zalsabex.ui.view.webview;

import android.view.View;

/**
 * Loads the page again.
 */
final class RefreshClickListener implements View.OnClickListener {
    final BTWebActionView view;

    RefreshClickListener(BTWebActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.webView.reload();
    }
}
