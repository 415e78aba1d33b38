package com.zalsabex.ui.view.chat;

import android.view.View;
import android.widget.FrameLayout;

/** A tap on an image shown over the chat closes it. */
final class ImageOverlayClickListener implements View.OnClickListener {
    final BTChatView view;
    final FrameLayout parent;
    final View overlay;

    ImageOverlayClickListener(BTChatView view, FrameLayout parent, View overlay) {
        this.view = view;
        this.parent = parent;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        parent.removeView(overlay);
    }
}
