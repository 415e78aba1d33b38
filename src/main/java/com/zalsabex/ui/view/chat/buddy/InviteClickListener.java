package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.veltenex.ui.base.BasePopupHolder;

/** The offline buddy is sent a voice call invitation. */
final class InviteClickListener implements View.OnClickListener {
    final BTBuddyChatView view;
    final BasePopupHolder popup;

    InviteClickListener(BTBuddyChatView view, BasePopupHolder popup) {
        this.view = view;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
        view.ensureWhisperOverlay();
    }
}
