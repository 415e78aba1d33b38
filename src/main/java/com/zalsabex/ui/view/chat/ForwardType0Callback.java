package com.zalsabex.ui.view.chat;

import com.veltenex.model.transfer.TextTransferable;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared text (share type 0) is sent into this chat once confirmed. */
final class ForwardType0Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType0Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view.sendText(((TextTransferable) content).toTransferString());
        }
    }
}
