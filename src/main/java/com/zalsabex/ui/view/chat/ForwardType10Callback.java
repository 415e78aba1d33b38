package com.zalsabex.ui.view.chat;

import com.veltenex.model.share.UrlShareInfo;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared page shared by a game (share type 10) is sent into this chat once confirmed. */
final class ForwardType10Callback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;

    ForwardType10Callback(BTChatView view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            UrlShareInfo page = (UrlShareInfo) content;
            view.sendCustomMessage(page.getDescription(), page.getTitle(), page.getUrl(), page.getImageUrl(), page.getShareType(), false);
        }
    }
}
