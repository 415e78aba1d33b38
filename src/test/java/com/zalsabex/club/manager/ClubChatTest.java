package com.zalsabex.club.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.renvemex.network.client.NetworkClient;
import com.renvemex.network.client.PacketListener;
import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.dispatch.SubCommand;
import com.renvemex.network.dispatch.TimeoutListener;
import com.renvemex.network.protocol.TcpPacket;
import com.sellevel.discussion.C2S.ChatInfo$Builder;
import com.sellevel.discussion.S2C.ChatInfo;
import com.sellevel.discussion.local.ChatItemInfo$Builder;
import com.sellevel.discussion.local.TextInfo$Builder;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.MessageSender;
import com.veltenex.cache.WireContentParser;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.ItemStatus;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoManager2;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.session.RuntimeFlags;
import com.zalsabex.buddy.login.ClubMessageIdListHandler;
import com.zalsabex.buddy.login.DisconnectHandler;
import com.zalsabex.buddy.login.ErrorInfoHandler;
import com.zalsabex.buddy.login.LoginIdHandler;
import com.zalsabex.buddy.login.MessageEndHandler;
import com.zalsabex.buddy.login.NeedFinishRegHandler;
import com.zalsabex.buddy.login.RequestAckHandler;
import com.zalsabex.buddy.login.ResponseMessageHandler;
import com.zalsabex.buddy.login.TcpConnectedHandler;
import com.zalsabex.club.data.BTClubChatSession;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.util.BTCChatFactory;
import com.zalsabex.location.ClubCommandDispatcher;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.session.SessionStateManager;
import com.zalsabex.verification.VerificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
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
    private final LinkedBlockingQueue<TcpPacket> toB = new LinkedBlockingQueue<TcpPacket>();
    private NetworkClient clientB;
    private ChatServer server;
    private int port;
    private int userA;
    private int userB;
    private long clubId;

    @Before
    public void setUp() throws Exception {
        new AppContext(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        server = new ChatServer(0);
        port = server.start();
        AddressFormatter.getInstance().initialize();
        AddressFormatter.getInstance().resetServerAddress();
        AppConfig.serverAddress = "127.0.0.1:" + port;
        // the handlers of login and of club messages, as HandlerRegistry and BTApplication register
        // them
        NetworkDispatcher dispatcher = NetworkDispatcher.getInstance();
        dispatcher.register(new TcpConnectedHandler());
        dispatcher.register(new DisconnectHandler());
        dispatcher.register((CommandHandler) new ErrorInfoHandler());
        dispatcher.register((CommandHandler) new NeedFinishRegHandler());
        RequestAckHandler requestAckHandler = new RequestAckHandler();
        dispatcher.register((CommandHandler) requestAckHandler);
        dispatcher.register((TimeoutListener) requestAckHandler);
        dispatcher.register((CommandHandler) new LoginIdHandler());
        dispatcher.register((CommandHandler) new ClubMessageIdListHandler());
        dispatcher.register((CommandHandler) new MessageEndHandler());
        dispatcher.register((CommandHandler) new ResponseMessageHandler());
        dispatcher.register((SubCommand) new ClubCommandDispatcher());
        AvatarUrls.getInstance().registerHandler("club", BTClubChatSession::new);

        loginB();
        loginA();
        clubId = server.addClub(userA, userB);
        // the app's singletons outlive a test: each starts from an empty club history
        AvatarUrls.getInstance().clearAllCaches();
        BTClubChatManager.getInstance().clearAllHistory();
        AvatarUrls.getInstance().getClubCache(clubId).resetUnread();
    }

    @After
    public void tearDown() {
        ReconnectPolicy.getInstance().disableReconnect();
        TcpClientManager.getInstance().releaseClient();
        FileCacheManager.getInstance().release();
        clientB.release();
        server.stop();
        UserDatabaseManager.getInstance().release();
    }

    private static void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            if (condition.call()) {
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private TcpPacket nextToB(int command) throws InterruptedException {
        // the app's sends go out from its main loop
        for (int i = 0; i < 400; i++) {
            TcpPacket p = toB.poll(20, TimeUnit.MILLISECONDS);
            if (p != null && p.getCommand() == command) {
                return p;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("no packet " + command + " for B");
    }

    private void loginB() throws Exception {
        clientB = new NetworkClient();
        clientB.initialize("127.0.0.1:" + port, false);
        clientB.setListener(new PacketListener() {
            @Override
            public void onReceivePacket(int command, byte[] data, int length) {
                toB.add(new TcpPacket(command, Arrays.copyOf(data, length)));
            }
        });
        clientB.start();
        nextToB(235);
        OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account(ACCOUNT_B).Provider("mobile");
        clientB.send(new TcpPacket(4, new OAuthLogin$Builder().Password(ByteString.of(new byte[] {1}))
                .OAuthInfo(ByteString.of(raw.build().toByteArray())).build().toByteArray()));
        nextToB(4);
        userB = server.getUserId(ACCOUNT_B);
        clientB.send(new TcpPacket(5, new FillFinishReg$Builder().UserId(userB).NickName("Bob").build().toByteArray()));
        nextToB(254);
    }

    private void loginA() throws Exception {
        BBMyInfo info = new BBMyInfo();
        info.setProvider("mobile");
        info.setAccount(ACCOUNT_A);
        info.setPassword("secret");
        MyInfoManager2.save(info);
        MyInfoManager.getInstance().setAccount2(ACCOUNT_A);
        SessionStateManager.getInstance().setReady(true);
        ReconnectPolicy.getInstance().enableReconnect();
        VerificationManager.onLoggedIn(info);
        await("A's account", () -> server.getUserId(ACCOUNT_A) != 0 && AppConfig.counter == server.getUserId(ACCOUNT_A));
        ItemStatus status = new ItemStatus();
        status.setStatus(AppConfig.counter);
        status.setName("Alice");
        ProtocolRequests.sendFinishRegistration(status);
        await("A's login", () -> FileCacheManager.getInstance().isLoggedIn());
        userA = server.getUserId(ACCOUNT_A);
        // what LoginAckProcessor does on login (it is not in the build yet): syncing on, A's store
        RuntimeFlags.getInstance().setSyncEnabled(true);
        UserDatabaseManager.getInstance().switchUser(userA);
    }

    private static byte[] text(String text) {
        return new ChatItemInfo$Builder().Tag("text")
                .content(ByteString.of(new TextInfo$Builder().Content(text).build().toByteArray())).build().toByteArray();
    }

    private void sendFromB(long msgId, String text) {
        clientB.send(new ChannelPacket(162, 4, new ChatInfo$Builder().DiscussionId(clubId).MsgId(msgId).type(0)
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

        TcpPacket p = nextToB(162);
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
            assertEquals(10, nextToB(162).getBody()[0]);
        }

        ReconnectPolicy.getInstance().enableReconnect();
        TcpClientManager.getInstance().connect();
        await("A online", () -> server.isOnline(userA));
        RuntimeFlags.getInstance().setSyncEnabled(true);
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
