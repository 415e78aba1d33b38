package com.zalsabex.ui.view.chat;

import com.veltenex.location.GeoLocation;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared location (share type 6) is sent into this chat once confirmed. */
final class ForwardType6Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType6Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view.sendLocation((GeoLocation) content);
        }
    }
}
