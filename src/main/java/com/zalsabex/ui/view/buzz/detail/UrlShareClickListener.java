package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.model.share.UrlShareInfo;

/**
 * The page a game shared opens in the in-app web view.
 */
final class UrlShareClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;
    final UrlShareInfo page;

    UrlShareClickListener(BTBuzzDetailView view, UrlShareInfo page) {
        this.view = view;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        BTWebViewActivity.start(view.getContext(), page.getUrl(), page.getTitle());
    }
}
