package com.zalsabex.ui.view.chat;

import com.veltenex.model.share.GameFormattedSource;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared game message (share type 5) is sent into this chat once confirmed. */
final class ForwardType5Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType5Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view.sendShareMessage((GameFormattedSource) content);
        }
    }
}
