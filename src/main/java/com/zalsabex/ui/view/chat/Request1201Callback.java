package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.ui.base.EditSuccessCallback;

/** A doodle was drawn (request 1201): the picture goes into the chat. */
final class Request1201Callback implements EditSuccessCallback {
    final BTChatView view;

    Request1201Callback(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String uri = ((Intent) data).getStringExtra("image_uri_intent");
            if (uri != null) {
                view.sendPicture(Uri.parse(uri));
            }
        }
    }
}
