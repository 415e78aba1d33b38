package com.zalsabex.ui.view.contact;

import android.view.View;

import com.veltenex.session.chat.ChatSessionManager;

/**
 * The add button of the action bar opens the add-buddy screen (contact entry 2).
 */
final class ContactAddMenuListener implements View.OnClickListener {
    final BTContactView view;

    ContactAddMenuListener(BTContactView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ChatSessionManager.getInstance().getContactEntrySignal().fire(Integer.valueOf(2));
    }
}
