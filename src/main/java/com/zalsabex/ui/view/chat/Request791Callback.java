package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/** A voice note was recorded (request 791): it goes into the chat with its length. */
final class Request791Callback implements EditSuccessCallback {
    final BTChatView view;

    Request791Callback(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Intent intent = (Intent) data;
            if (intent.getStringExtra("voice_id") != null) {
                view.sendVoice(intent.getStringExtra("voice_id"), intent.getIntExtra("voice_length", 0));
            }
        }
    }
}
