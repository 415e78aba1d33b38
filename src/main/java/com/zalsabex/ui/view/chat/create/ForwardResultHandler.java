package com.zalsabex.ui.view.chat.create;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * A forward confirmed in the screen opened with request 77 is passed on, as this screen's result,
 * to whoever started it (BTChatCreateActivity.start waits for it); the screen then closes.
 */
final class ForwardResultHandler implements EditSuccessCallback {
    final BTChatCreateView chatView;

    ForwardResultHandler(BTChatCreateView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            chatView.getActivity().setResult(resultCode, (Intent) data);
            chatView.finishActivity();
        }
    }
}
