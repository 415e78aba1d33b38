package com.zalsabex.ui.view.buzz.detail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button is enabled only while there is text to send.
 */
final class CommentTextWatcher implements TextWatcher {
    final BTBuzzDetailView view;

    CommentTextWatcher(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (view.sendButton != null) {
            view.updateSendButton(view.sendButton);
        }
    }
}
