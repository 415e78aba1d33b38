package com.zalsabex.ui.view.chat;

import android.text.TextUtils;

import com.zalsabex.ui.view.chat.share.SendCallback;

/** A link shared into this chat was confirmed: the link goes in, then the note typed with it. */
final class ShareSendCallback implements SendCallback {
    final BTChatView view;
    final String text;

    ShareSendCallback(BTChatView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onSend(Object data, int mode) {
        view.sendText(text);
        if (data instanceof String && !TextUtils.isEmpty((String) data)) {
            view.sendText((String) data);
        }
    }
}
