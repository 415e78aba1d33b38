package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared web message (its JSON) (share type 12) is sent into this chat once confirmed. */
final class ForwardType12Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType12Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view.sendRawMessage((String) content);
        }
    }
}
