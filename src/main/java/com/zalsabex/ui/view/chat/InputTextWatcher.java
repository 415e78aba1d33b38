package com.zalsabex.ui.view.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

/** Keeps the send button enabled only while there is text to send; tells the chat of an "@" typed and
 * of what follows it. */
final class InputTextWatcher implements TextWatcher {
    final BTChatView view;
    final ImageButton sendButton;

    InputTextWatcher(BTChatView view, ImageButton sendButton) {
        this.view = view;
        this.sendButton = sendButton;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count == 1 && s.charAt(start) == '@') {
            view.onMentionTyped();
        }
        int at = s.toString().lastIndexOf('@', start + count - 1);
        if (at >= 0) {
            view.onMentionSearch(s.subSequence(at + 1, start + count).toString().toLowerCase());
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (sendButton != null) {
            sendButton.setEnabled(s.toString().trim().length() > 0);
        }
    }
}
