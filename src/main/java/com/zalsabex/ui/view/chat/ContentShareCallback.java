package com.zalsabex.ui.view.chat;

import android.text.TextUtils;
import android.widget.EditText;

import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.ui.control.ConfirmBoxCallback;

/** A shared web page is sent into this chat once confirmed, with the message typed under it. */
final class ContentShareCallback implements ConfirmBoxCallback {
    final BTChatView view;
    final Object content;
    final EditText messageInput;

    ContentShareCallback(BTChatView view, Object content, EditText messageInput) {
        this.view = view;
        this.content = content;
        this.messageInput = messageInput;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            LinkShareInfo link = (LinkShareInfo) content;
            view.sendCustomMessage(link.getDescription(), link.getTitle(), link.getUrl(), link.getImageUrl(), 0, false);
            String message = messageInput.getText().toString().trim();
            if (!TextUtils.isEmpty(message)) {
                view.sendText(message);
            }
        }
    }
}
