package com.zalsabex.ui.view.chat.selection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.chat.create.BTChatCreateView;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Picks the chat that the item waiting in ClipboardHelper is sent to (router
 * "BT_CHAT_SELECTION_ACTIVITY"); started without extras.
 */
public class BTChatSelectionActivity extends BBBaseActionActivity {
    private BTChatCreateView chatView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BTChatSelectionActivity.class));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        chatView = new BTChatCreateView(this, true, false, false, false);
        setContentView(chatView);
    }

    @Override
    protected void onDestroy() {
        if (chatView != null) {
            chatView.onDestroy();
            chatView = null;
        }
        super.onDestroy();
    }
}
