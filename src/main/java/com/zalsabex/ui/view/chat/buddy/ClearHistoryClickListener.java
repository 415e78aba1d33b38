package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceUtils;

/** Asks before clearing the chat history with this buddy. */
final class ClearHistoryClickListener implements View.OnClickListener, ConfirmBoxCallback {
    final BTBuddyChatConfigView view;

    ClearHistoryClickListener(BTBuddyChatConfigView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ConfirmDialogPopup confirmBox = new ConfirmDialogPopup(view.getContext(), ResourceUtils.getString(R.string.text_confirm_clear_messages));
        if (view.dialog == null) {
            view.dialog = this;
        }
        confirmBox.setCallback(view.dialog);
        confirmBox.showAtCenter(view.m_contentView);
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            BTBuddyChatConfigView.clearChatHistory(view);
        }
    }
}
