package com.zalsabex.ui.view.chat.share;

import android.widget.EditText;

import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * The Send button of ChatSender's popup (the popup reports false for it): hands on the note.
 */
final class NoteConfirmCallback implements ConfirmBoxCallback {
    private final SendCallback callback;
    private final EditText note;
    private final SendMode mode;

    NoteConfirmCallback(SendCallback callback, EditText note, SendMode mode) {
        this.callback = callback;
        this.note = note;
        this.mode = mode;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            callback.onSend(note.getText().toString(), mode.ordinal());
        }
    }
}
