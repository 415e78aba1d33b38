package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.chat.buddy.BTBuddyChatView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.chat.IdGenerator;
import com.veltenex.sender.ChatSender;

import com.veltenex.ui.base.EditSuccessCallback;

/** A buddy was picked from the contact menu: the buddy's card goes into the chat. */
final class BuddySelectResultCallback implements EditSuccessCallback {
    final BTChatView view;

    BuddySelectResultCallback(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            int userId = ((Intent) data).getIntExtra(BTBuddySelectActivity.KEY_SELECTED_USER_ID, 0);
            if (userId != 0) {
                sendContact(view, userId);
            }
        }
    }

    /** Buddy chats carry contact cards; other chats have no card to send. */
    static void sendContact(BTChatView view, int userId) {
        if (view instanceof BTBuddyChatView) {
            BBBuddyChat chat = ChatMessageCodec.createContactChat(IdGenerator.getInstance().nextId(), userId);
            ChatSender.getInstance().sendChat((int) view.chatId, chat);
            BTChatView.broadcastLocalChat(chat);
        }
    }
}
