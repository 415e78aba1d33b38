package com.zalsabex.ui.view.chat;

import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared forum thread card (share type 2) is sent into this chat once confirmed. */
final class ForwardType2Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType2Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view.sendCard((ForumShareInfo) content);
        }
    }
}
