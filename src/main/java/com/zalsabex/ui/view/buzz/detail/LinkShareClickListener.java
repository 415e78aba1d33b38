package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.model.share.LinkShareInfo;

/**
 * The shared link opens in the in-app web view.
 */
final class LinkShareClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;
    final LinkShareInfo link;

    LinkShareClickListener(BTBuzzDetailView view, LinkShareInfo link) {
        this.view = view;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        BTWebViewActivity.start(view.getContext(), link.getUrl(), link.getTitle());
    }
}
