/*
 * Applies RemoteChat2Ack (command 132) to a message known to ChatManager. The message, and through
 * markAckedBefore and the cached list the earlier state-1 messages from the same sender, are moved
 * to state 2, and then remote_chat_ack is posted. An unknown message id is only logged. A message
 * ChatManager holds but the store does not is left untouched.
 */
package com.zalsabex.buddy.chat;

import Auth.Buddy.S2C.RemoteChat2Ack;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.ChatItem;
import com.veltenex.session.ChatManager;
import com.veltenex.util.CollectionUtil;
import com.veltenex.util.Logger;

import java.util.List;

public final class RemoteChatAckProcessor extends AbstractPacketHandler {
    @Override
    public final int getCommand() {
        return 132;
    }

    @Override
    public final int getErrorCommand() {
        return 132;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        RemoteChat2Ack ack = AccountParser.wire.parseFrom(data, 0, length, RemoteChat2Ack.class);
        Logger.debug("RemoteChat2Ack message:%s", new Object[]{
                ack
        });
        int fromId = ack.FromId.intValue();
        BBBuddyChat chat = ChatManager.getInstance().getChatById(ack.MsgId.longValue());
        if (chat == null) {
            Logger.log("Can got get Chat Item:%s", new Object[]{
                    ack.MsgId.toString()
            });
        } else if (UserDatabaseManager.getStickerManager().exists(chat.getMsgid())) {
            Event2 event = new Event2(chat);
            // A message still at state 0 never got chat_server_ack from ChatAckTask, so it is
            // posted here first; state-1 messages already had it.
            if (chat.getState() == 0) {
                EventBus2.getInstance().post("chat_server_ack", event);
            }
            chat.setState(2);
            UserDatabaseManager.getStickerManager().update(chat);
            // markAckedBefore receives the sender id and this message's create time. The loop
            // below applies the matching change to ChatManager's cached list for that sender.
            UserDatabaseManager.getStickerManager().markAckedBefore(fromId, chat.getCreatetime());
            ChatManager chatManager = ChatManager.getInstance();
            long createTime = chat.getCreatetime();
            List<ChatItem> chatItems = chatManager.getChatList(fromId);
            if (!CollectionUtil.isEmpty(chatItems)) {
                for (ChatItem item : chatItems) {
                    // Only state-1 items strictly older are raised. With a create time of 1000, an
                    // item at 900 and state 1 becomes 2, while one at 1000, or one at state 0, is
                    // left as is.
                    if ((item != null) && (item.chat != null) && (item.chat.getState() == 1) && (item.chat.getCreatetime() < createTime)) {
                        item.chat.setState(2);
                    }
                }
            }
            // The same event object, holding the acked chat, is reused for this second post.
            EventBus2.getInstance().post("remote_chat_ack", event);
        }
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.log("remote chate process failed request_id = %s", new Object[]{
                requestId
        });
    }
}
