/*
 * Handles chat messages from users who are not buddies (command 48). Every message is acknowledged
 * at once. It is stored only when BuddyManager has extra info for the sender. In that case the
 * sender's preview text is updated, the chat is saved through NonBuddyChatManager with the
 * sender's avatar info, and nonbody_chat_arrived is posted.
 */
package com.zalsabex.buddy.chat;

import Auth.Buddy.S2C.ChatInfo2;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.AccountParser;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.NonBuddyChatManager;
import com.veltenex.util.Logger;

public final class NonBuddyChatProcessor extends AbstractPacketHandler {
    @Override
    public final int getCommand() {
        return 48;
    }

    @Override
    public final int getErrorCommand() {
        return 48;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        ChatInfo2 info = AccountParser.wire.parseFrom(data, 0, length, ChatInfo2.class);
        Logger.debug("chat message:%s", new Object[]{
                info
        });
        // The ack is sent before the sender check, so messages dropped below are still
        // acknowledged to the server.
        ProtocolRequests.sendChatAck(info.FromId.intValue(), info.MsgId.longValue());
        BuddyManager.getInstance();
        // Senders without extra buddy info are ignored after the ack.
        if (BuddyManager.getExtraBuddyInfo(info.FromId.intValue()) != null) {
            BBBuddyChat chat = ChatMessageCodec.fromChatInfo(info);
            // Only metatags starting with text yield preview text; any other kind clears the
            // preview to an empty string.
            if (chat.getMetatag().startsWith("text")) {
                String text = ChatMessageCodec.extractTextFromMultiFormat(chat.getContent());
                BuddyManager.getInstance();
                BuddyManager.updateNonBuddyMessage(info.FromId.intValue(), text);
            } else {
                BuddyManager.getInstance();
                BuddyManager.updateNonBuddyMessage(info.FromId.intValue(), "");
            }
            chat.setUserInfo(AvatarManager.getInstance().getUserInfo(info.FromId.intValue()));
            NonBuddyChatManager.getInstance().saveChat(chat);
            Event2 event = new Event2();
            // The event carries the sender id, not the chat itself.
            event.data = info.FromId;
            EventBus2.getInstance().post("nonbody_chat_arrived", event);
        }
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.log("non buddy msg process failed request_id = %s", new Object[]{
                requestId
        });
    }
}
