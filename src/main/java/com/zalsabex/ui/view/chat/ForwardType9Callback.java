package com.zalsabex.ui.view.chat;

import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared web link (share type 9) is sent into this chat once confirmed. */
final class ForwardType9Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType9Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            LinkShareInfo link = (LinkShareInfo) content;
            view.sendCustomMessage(link.getDescription(), link.getTitle(), link.getUrl(), link.getImageUrl(), 0, false);
        }
    }
}
