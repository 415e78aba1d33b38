package com.zalsabex.ui.view.chat;

import com.veltenex.model.TransferMedia;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** The forwarded picture is sent into this chat once confirmed. */
final class ForwardImageCallback implements ConfirmBoxCallback {
    final BTChatView view;
    final TransferMedia media;

    ForwardImageCallback(BTChatView view, TransferMedia media) {
        this.view = view;
        this.media = media;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view.sendMedia(media);
        }
    }
}
