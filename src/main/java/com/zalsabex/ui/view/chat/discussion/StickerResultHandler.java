package com.zalsabex.ui.view.chat.discussion;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * The sticker picked in the sticker screen (extra "selected_sticker") is sent to the group.
 */
final class StickerResultHandler implements EditSuccessCallback {
    final BTGroupChatView chatView;

    StickerResultHandler(BTGroupChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data instanceof Intent && ((Intent) data).hasExtra("selected_sticker")) {
            chatView.sendSticker(((Intent) data).getStringExtra("selected_sticker"));
        }
    }
}
