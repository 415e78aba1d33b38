package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/** A picture was taken or picked (request 1111): it goes into the chat. */
final class Request1111Callback implements EditSuccessCallback {
    final BTChatView view;

    Request1111Callback(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (((Intent) data).getData() != null) {
                view.sendPicture(((Intent) data).getData());
            }
        }
    }
}
