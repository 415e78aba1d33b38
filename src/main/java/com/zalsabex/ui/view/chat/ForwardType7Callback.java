package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared sticker (its id) (share type 7) is sent into this chat once confirmed. */
final class ForwardType7Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType7Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view.sendSticker((String) content);
        }
    }
}
