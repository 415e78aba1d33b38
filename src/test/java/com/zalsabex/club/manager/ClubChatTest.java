package com.zalsabex.club.manager;

import static com.zalsabex.StandInUsers.await;
import com.zalsabex.StandInUsers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.sellevel.discussion.C2S.ChatInfo$Builder;
import com.sellevel.discussion.S2C.ChatInfo;
import com.sellevel.discussion.local.ChatItemInfo$Builder;
import com.sellevel.discussion.local.TextInfo$Builder;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.MessageSender;
import com.veltenex.cache.WireContentParser;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.session.ReconnectPolicy;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.util.BTCChatFactory;
import com.zalsabex.club.orm.bean.DBClubChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;

/**
 * A club chat between two members on the stand-in server: A is this app, B a second client speaking
 * the same frames.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubChatTest {
    private static final String ACCOUNT_A = "6591240001";
    private static final String ACCOUNT_B = "6591240002";

    private final Wire wire = new Wire();
    private StandInUsers users;
    private ChatServer server;
    private int userA;
    private int userB;
    private long clubId;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        server = users.server;
        users.loginB(ACCOUNT_B, "Bob");
        users.loginA(ACCOUNT_A, "Alice");
        userA = users.userA;
        userB = users.userB;
        clubId = server.addClub(userA, userB);
        // the app's singletons outlive a test: each starts from an empty club history
        AvatarUrls.getInstance().clearAllCaches();
        BTClubChatManager.getInstance().clearAllHistory();
        AvatarUrls.getInstance().getClubCache(clubId).resetUnread();
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    private static byte[] text(String text) {
        return new ChatItemInfo$Builder().Tag("text")
                .content(ByteString.of(new TextInfo$Builder().Content(text).build().toByteArray())).build().toByteArray();
    }

    private void sendFromB(long msgId, String text) {
        users.clientB.send(new ChannelPacket(162, 4, new ChatInfo$Builder().DiscussionId(clubId).MsgId(msgId).type(0)
                .Content(ByteString.of(text(text))).build().toByteArray()));
    }

    private DBClubChatInfo lastChat() {
        return DatabaseManager.getInstance().getClubChatInfoDao().getLastChat(clubId);
    }

    @Test
    public void aClubMessageIsSentAckedAndAnswered() throws Exception {
        // as the club chat screen sends (BTClubChatView.createChatMenu); no check-in here
        new MessageSender(AvatarUrls.getInstance().getClubCache(clubId), new BTCChatFactory(),
                BBClubChatProxyManager.getInstance(), null).sendText("hello club", null, null);

        TcpPacket p = users.nextToB(162);
        assertEquals(8, p.getBody()[0]);
        ChatInfo received = wire.parseFrom(Arrays.copyOfRange(p.getBody(), 1, p.getBody().length), ChatInfo.class);
        assertEquals(clubId, received.DiscussionId.longValue());
        assertEquals(userA, received.UserId.intValue());
        assertEquals("hello club", WireContentParser.getInstance().parseText(received.Content.toByteArray()).first);
        await("the server's ack", () -> lastChat().getState() == 1);
        assertEquals(userA, lastChat().getFromId());

        sendFromB(1, "hi Alice");
        await("B's message", () -> lastChat() != null && lastChat().getFromId() == userB);
        assertEquals("hi Alice", WireContentParser.getInstance().parseText(lastChat().getContent()).first);
        assertEquals(1, AvatarUrls.getInstance().getClubCache(clubId).getUnread());
    }

    /**
     * A is offline while B writes 12 messages: A gets their ids at login (53), each counted unread,
     * fetches the bodies of the first and last 5 (55, the others wait for the chat screen) and acks
     * the fetch.
     */
    @Test
    public void offlineClubMessageIdsAreFetchedAndAcknowledged() throws Exception {
        final LinkedBlockingQueue<AckEvent> acks = new LinkedBlockingQueue<AckEvent>();
        EventBus2.registerOnBus("core_on_message_received", new AnyThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                acks.add((AckEvent) event);
            }
        }, EventBusType.NETWORK_BUS);
        ReconnectPolicy.getInstance().disableReconnect();
        TcpClientManager.getInstance().releaseClient();
        await("A offline", () -> !server.isOnline(userA));
        for (int i = 0; i < 12; i++) {
            sendFromB(100 + i, "away " + i);
            assertEquals(10, users.nextToB(162).getBody()[0]);
        }

        ReconnectPolicy.getInstance().enableReconnect();
        TcpClientManager.getInstance().connect();
        await("A online", () -> server.isOnline(userA));
        AckEvent ack = null;
        for (int i = 0; i < 400 && ack == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            ack = acks.poll(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the fetch's ack", ack);
        assertTrue(ack.isSuccess());
        ShadowLooper.idleMainLooper();
        // oldest first
        List<DBClubChatInfo> chats = DatabaseManager.getInstance().getClubChatInfoDao().getChatsBefore(clubId, -1, -1, 100);
        Collections.reverse(chats);
        assertEquals(12, chats.size());
        for (int i = 0; i < 12; i++) {
            assertEquals("message " + i, i < 5 || i >= 7 ? 6 : 8, chats.get(i).getState());
        }
        assertEquals("away 0", WireContentParser.getInstance().parseText(chats.get(0).getContent()).first);
        assertEquals(12, AvatarUrls.getInstance().getClubCache(clubId).getUnread());
    }
}
