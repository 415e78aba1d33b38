/*
 * Takes incoming buddy chat messages (command 130), stores new ones and makes sure each one is
 * acknowledged. A message whose id fails validation skips storage and goes straight to
 * enqueueInfo. A valid one is converted to a chat, handed to ChatManager only when its id is not
 * already known, and then also goes to enqueueInfo. enqueueInfo either acks at once or, while
 * RuntimeFlags reports ready, records the ack as a persisted task that LoginAckProcessor replays
 * as a batched second ack on the next fresh login.
 */
package com.zalsabex.buddy.chat;

import Auth.Buddy.S2C.ChatInfo2;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.AccountParser;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.manager.ChatPresenceManager;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.ChatManager;
import com.veltenex.session.MessageIdValidator;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.sync.SyncChatQueue;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public final class ChatInfoProcessor extends AbstractPacketHandler {
    /**
     * Shared public list of every ChatInfo2 passed to enqueueInfo while RuntimeFlags is ready; it
     * grows by one per such message.
     */
    public static List<ChatInfo2> pendingInfos;

    static {
        pendingInfos = new ArrayList<ChatInfo2>();
    }

    @Override
    public final int getCommand() {
        return 130;
    }

    @Override
    public final int getErrorCommand() {
        return 130;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        ChatInfo2 info = AccountParser.wire.parseFrom(data, 0, length, ChatInfo2.class);
        Logger.debug("chat message:%s", info);
        if (!MessageIdValidator.getInstance().isValid(info.MsgId)) {
            Logger.log("this message is not valid:%s", new Object[]{info.MsgId.toString()});
            enqueueInfo(info);
        } else {
            BBBuddyChat chat = ChatMessageCodec.fromChatInfo(info);
            // A flags value of 1 makes the chat appear as the local user's own: sender id 0, the
            // local user's info and the packet's metatag.
            if (info.flags != null && info.flags.equals(Integer.valueOf(1))) {
                chat.setFromId(0);
                chat.setUserInfo(MyInfoManager.getInstance().getUserInfo());
                chat.setMetatag(info.MetaTag);
            }

            // An id ChatManager already holds is neither handled nor announced again, but it is
            // still acknowledged through enqueueInfo below.
            boolean isNew;
            label35: {
                if (ChatManager.getInstance().getChatById(info.MsgId.longValue()) == null) {
                    isNew = true;
                    break label35;
                }

                isNew = false;
            }

            if (isNew) {
                ChatManager.getInstance().handleChat(info.FromId.intValue(), chat);
                // Skipped for sender id 0, which includes every flags-1 message.
                if (chat.getFromId() != 0 && !ChatPresenceManager.getInstance().isActiveChat(chat.getFromId())) {
                    ChatManager.getInstance().refreshUserChats(info.FromId.intValue());
                }
                // While ready, the chat goes to SyncChatQueue instead of being posted directly as
                // chat_arrived.
                if (RuntimeFlags.getInstance().isReady()) {
                    SyncChatQueue.getInstance().enqueue(chat);
                } else {
                    Event2 event = new Event2(chat);
                    EventBus2.getInstance().post("chat_arrived", event);
                }
            }

            enqueueInfo(info);
        }
    }

    private static void enqueueInfo(ChatInfo2 info) {
        if (RuntimeFlags.getInstance().isReady()) {
            pendingInfos.add(info);
            // The task text is FromId and MsgId joined by a comma, for example 42,9001. This is
            // the format LoginAckProcessor splits back into a user id and a message id.
            UserDatabaseManager.getInstance().lookAroundDaoManager.addTask(1, info.FromId + "," + info.MsgId);
        } else {
            // When not ready, the ack is sent immediately and nothing is recorded.
            ProtocolRequests.sendChatAck(info.FromId.intValue(), info.MsgId.longValue());
        }
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.log("chat info process failed request_id = %s", requestId);
    }
}
