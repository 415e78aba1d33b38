/*
 * Click handler for the Message button. It dismisses the LikeConfirmBox, then fires the startChat
 * UI event with the box's userId boxed as an Integer.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.session.chat.ChatSessionManager;

final class LikeConfirmMessageListener implements View.OnClickListener {
    final LikeConfirmBox box;

    LikeConfirmMessageListener(LikeConfirmBox box) {
        this.box = box;
    }

    @Override
    public final void onClick(View view) {
        this.box.dismissPopup();
        ChatSessionManager.getInstance().uiEvents.startChat().fire(Integer.valueOf(this.box.userId));
    }
}
