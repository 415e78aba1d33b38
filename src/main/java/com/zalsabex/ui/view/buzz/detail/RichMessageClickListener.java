package com.zalsabex.ui.view.buzz.detail;

import android.view.View;
import com.zalsabex.ui.view.webview.BTWebViewActivity;

/**
 * The rich message opens its picture.
 */
final class RichMessageClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    RichMessageClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTWebViewActivity.start(view.getContext(), view.richMessage.getImageUrl(), view.richMessage.getTitle());
    }
}
