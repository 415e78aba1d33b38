/*
 * Applies a delivery acknowledgement on the main loop: it resolves the acked message id through
 * DiscussionChatSender, marks the stored chat with state 1, saves it and announces the change on
 * two event channels.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.event.EventBus2;
import com.veltenex.event.Event2;
import com.veltenex.cache.DiscussionChatItem;
import com.veltenex.discussion.DiscussionChatSender;
import com.veltenex.util.Logger;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.discussion.DiscussionEvents;
import com.sellevel.discussion.S2C.ChatInfoAck;

final class ChatInfoAckTask implements Runnable {
	final ChatInfoAckProcessor processor;
	final ChatInfoAck ack;

	ChatInfoAckTask(ChatInfoAckProcessor p, ChatInfoAck a) {
		processor = p;
		ack = a;
	}

    @Override
    public final void run() {
        try {
            
            // A null result means there is nothing to update, and the task ends quietly.
            BBDiscussionChat chat = (BBDiscussionChat)DiscussionChatSender.getInstance().ack(ack.MsgId);
            if (chat != null) {
                // A chat that the buddy manager does not contain is left untouched and is not
                // saved.
                if (!UserDatabaseManager.getBuddyManager().containsMessage(chat.getMsgid())) {
                    return;
                }
                chat.setState(1);
                UserDatabaseManager.getBuddyManager().save(chat);
                
                DiscussionEvents.getInstance().getChatStateChannel().fire(new DiscussionChatItem(chat));
                EventBus2.getInstance().post("grp_msg_ack", new Event2(new DiscussionChatItem(chat)));
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

}
