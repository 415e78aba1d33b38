package com.zalsabex.ui.view.chat.share;

/**
 * Told when the user confirms a share: data is the note typed with it (a String, maybe empty),
 * mode the ordinal of the SendMode.
 */
public interface SendCallback {
    void onSend(Object data, int mode);
}
