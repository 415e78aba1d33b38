package com.zalsabex.ui.view.buzz.detail;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.util.ResourceUtils;

/**
 * A link in the post's text opens in the in-app web view.
 */
final class LinkClickListener implements com.veltenex.ui.control.LinkClickListener {
    final BTBuzzDetailView view;

    LinkClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onLinkClicked(Context context, String url) {
        BTWebViewActivity.start(context, url, ResourceUtils.getString(R.string.hud_loading));
    }
}
