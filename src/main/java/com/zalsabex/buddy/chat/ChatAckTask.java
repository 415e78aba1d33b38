/*
 * Runs on the main loop for each Chat2Ack. It removes the message from the send queue. If that
 * message is still stored and not yet at state 2, it marks it state 1, saves it and announces
 * chat_server_ack.
 */
package com.zalsabex.buddy.chat;

import Auth.Buddy.S2C.Chat2Ack;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.ChatSendQueue;
import com.veltenex.util.Logger;

final class ChatAckTask implements Runnable {
    final ChatAckProcessor processor;
    final Chat2Ack ack;

    ChatAckTask(ChatAckProcessor processor, Chat2Ack ack) {
        this.processor = processor;
        this.ack = ack;
    }

    @Override
    public final void run() {
        try {
            BBBuddyChat chatitem = (BBBuddyChat)ChatSendQueue.getInstance().ack(ack.MsgId);
            // A null result from the send queue ends the task with no change.
            if (chatitem!= null) {
                if (UserDatabaseManager.getStickerManager().exists(chatitem.getMsgid())) {
                    // State 2 is what RemoteChatAckProcessor sets, so a late server ack never
                    // moves a message back from 2 to 1.
                    if (chatitem.getState() != 2) {
                        chatitem.setState(1);
                        UserDatabaseManager.getStickerManager().update(chatitem);
                        Logger.debug("chatitem:%s", chatitem);
                        Event2 chatEvent = new Event2(chatitem);
                        EventBus2.getInstance().post("chat_server_ack", chatEvent);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the lookup, update or post is logged here and not rethrown, so the
            // main loop keeps running.
            Logger.logException(e);
        }
    }
}
