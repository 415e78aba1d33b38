package com.zalsabex.ui.view.chat.discussion;

/**
 * Puts the cursor at the end of the restored draft.
 */
final class FocusInputTask implements Runnable {
    final BTGroupChatView chatView;

    FocusInputTask(BTGroupChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        if (chatView.inputEditText != null) {
            chatView.inputEditText.requestFocus();
            chatView.inputEditText.setSelection(chatView.inputEditText.getText().length());
        }
    }
}
