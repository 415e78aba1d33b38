package com.zalsabex.ui.view.chat;

import com.veltenex.model.TransferMedia;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared picture (share type 1) is sent into this chat once confirmed. */
final class ForwardType1Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType1Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view.sendMedia((TransferMedia) content);
        }
    }
}
