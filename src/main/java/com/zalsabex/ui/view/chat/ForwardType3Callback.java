package com.zalsabex.ui.view.chat;

import com.veltenex.model.share.GameImageSource;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared game picture (share type 3) is sent into this chat once confirmed. */
final class ForwardType3Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType3Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view.sendForwardMessage((GameImageSource) content);
        }
    }
}
