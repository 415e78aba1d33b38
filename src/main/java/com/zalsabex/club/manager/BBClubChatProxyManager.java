package com.zalsabex.club.manager;

import RalriZo.IdInfo;
import RalriZo.RemoveMessageList$Builder;
import RalriZo.RequestMessage$Builder;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.ChatProxy;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.discussion2.MessageRequestQueue;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.imagecache.RequestToken;
import com.veltenex.message.ChatMessageSender;
import com.veltenex.session.UploadCallback;
import com.veltenex.manager.queue.RequestQueue;
import com.veltenex.model.RequestId;
import com.veltenex.session.RecentChatManager;
import com.sellevel.discussion.C2S.ChatInfo$Builder;
import com.sellevel.discussion.local.ChatItemInfo$Builder;

import java.util.ArrayList;
import java.util.List;

/**
 * Club chat messages through the chat server, channel 162 (the sub command in the first body
 * byte): a message is sent as 162/4 and resent until the server acks it; the ids of club messages
 * that arrived without their body (command 53) are kept per club and their bodies fetched with
 * 162/32 once the server ends the offline club ids (command 54, server 2), or when a chat screen
 * shows them; each fetch is kept until its answer (command 55) acks it.
 */
public final class BBClubChatProxyManager implements ChatProxy {
    private static final BBClubChatProxyManager instance = new BBClubChatProxyManager();

    private volatile boolean offlineMessageEnd;

    /** Ids waiting for their bodies, with the club id they were listed under (-1: none). */
    private final List<IdInfo> pendingMessageIds = new ArrayList<IdInfo>();

    private final RequestQueue<RequestMessage$Builder> requestSender = new MessageRequestQueue() {
        @Override
        protected void __send(RequestMessage$Builder request) {
            request.user_id(AppConfig.counter);
            sendRequest(32, request.build());
        }
    };

    private BBClubChatProxyManager() {
    }

    public static BBClubChatProxyManager getInstance() {
        return instance;
    }

    static boolean sendRequest(int subCommand, Message request) {
        TcpPacket p = new ChannelPacket(162, subCommand, request.toByteArray());
        return TcpClientManager.getInstance().sendPacket(p);
    }

    /** Cleared when the connection drops, so the next login waits for the offline messages again. */
    public void setOfflineMessageEnd(boolean offlineMessageEnd) {
        this.offlineMessageEnd = offlineMessageEnd;
    }

    /**
     * The server listed every offline club id: the bodies of those kept are fetched now.
     */
    public void onOfflineMessageEnd() {
        setOfflineMessageEnd(true);
        List<IdInfo> ids;
        synchronized (pendingMessageIds) {
            ids = new ArrayList<IdInfo>(pendingMessageIds);
            pendingMessageIds.clear();
        }
        // at most 500 ids a request, as for discussions
        for (int i = 0; i < ids.size(); i += 500) {
            pushMessageIds(new ArrayList<IdInfo>(ids.subList(i, Math.min(ids.size(), i + 500))));
        }
    }

    public void addPendingMessageIds(long clubId, IdInfo id) {
        synchronized (pendingMessageIds) {
            pendingMessageIds.add(id);
        }
    }

    /**
     * Fetches the bodies of the ids; the request is sent again until its answer acks it.
     */
    public void pushMessageIds(List<IdInfo> ids) {
        RequestId requestId = new RequestId();
        RequestMessage$Builder builder = new RequestMessage$Builder().request_id(requestId.toByteString()).ids(ids);
        requestSender.push(requestId.getValue(), builder);
    }

    /** The fetch sent under the request id, or null when none is waiting. */
    public RequestMessage$Builder checkMessage(RequestId requestId) {
        return requestSender.get(requestId.getValue());
    }

    public void ackMessage(RequestId requestId) {
        requestSender.ack(requestId.getValue());
    }

    /** A club screen left: the fetches it started are not sent again. */
    public void clearMessageIdQueue() {
        requestSender.shutdownAll();
    }

    /** Tells the server the listed ids were taken (162/33), so it lists them no more. */
    public void removeMessageIds() {
        sendRequest(33, new RemoveMessageList$Builder().user_id(AppConfig.counter).build());
    }

    @Override
    public void send(ChatItem item) {
        sendChat(item);
    }

    /**
     * A message not stored yet gets the next display order, is stored in the sending state (0)
     * and shown in its club's session; a message in the sending state is queued until the server
     * acks it.
     */
    public void sendChat(ChatItem item) {
        DBClubChatInfo chat = (DBClubChatInfo) item.getItem();
        if (!DatabaseManager.getInstance().getClubChatInfoDao().contains(chat.getMsgid())) {
            chat.setState(0);
            chat.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
            DatabaseManager.getInstance().getClubChatInfoDao().save(chat);
            AvatarUrls.getInstance().getClubCache(chat.getClubid()).addChat(new BTClubChatItem(chat));
        }
        if (chat.isInSendingState()) {
            // a picture or voice note goes once its files are on the file server
            RequestToken.getInstance().uploadFiles(ChatMessageSender.mediaFiles(chat.getContent()), new UploadCallback(
                    () -> ClubChatSendQueue.getInstance().markFailed(chat), () -> ClubChatSendQueue.getInstance().push(chat.getMsgid(), chat)));
        }
    }

    /**
     * The server took the message: it is stored as acknowledged (state 1) and sent no more.
     */
    public void onChatAck(long msgId) {
        ClubChatSendQueue.getInstance().removeMsg(msgId);
        DBClubChatInfo chat = DatabaseManager.getInstance().getClubChatInfoDao().get(msgId);
        if (chat != null && chat.isInSendingState()) {
            chat.setState(1);
            DatabaseManager.getInstance().getClubChatInfoDao().save(chat);
            RecentChatManager.getInstance().updateClubRecent(chat.getClubid(), new BTClubChatItem(chat), true);
        }
    }

    static void sendChatMessage(DBClubChatInfo chat) {
        ChatInfo$Builder builder = new ChatInfo$Builder().DiscussionId((long) chat.getClubid()).MsgId(chat.getMsgid())
                .type(chat.getType());
        // a message with no content (a quick check-in) carries its meta tag alone
        builder.Content(ByteString.of(chat.getContent() == null
                ? new ChatItemInfo$Builder().Tag(chat.getMetatag()).build().toByteArray() : chat.getContent()));
        sendRequest(4, builder.build());
    }
}
