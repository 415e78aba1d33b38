package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import com.veltenex.ui.base.EditSuccessCallback;

/** Buddies were picked (request 1041): each one's card goes into the chat. */
final class Request1041Callback implements EditSuccessCallback {
    final BTChatView view;

    Request1041Callback(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Integer> ids = ((Intent) data).getIntegerArrayListExtra("member_list");
            if (ids != null) {
                for (int id : ids) {
                    BuddySelectResultCallback.sendContact(view, id);
                }
            }
        }
    }
}
