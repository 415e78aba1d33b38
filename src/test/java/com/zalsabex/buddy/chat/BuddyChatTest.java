package com.zalsabex.buddy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import Auth.Buddy.C2S.Chat2AckRemote$Builder;
import Auth.Buddy.C2S.ChatAckRemote$Builder;
import Auth.Buddy.C2S.ChatInfo2$Builder;
import Auth.Buddy.S2C.ChatInfo2;
import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.renvemex.network.client.NetworkClient;
import com.renvemex.network.client.PacketListener;
import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.dispatch.TimeoutListener;
import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.chat.IdGenerator;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.ItemStatus;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.sender.ChatSender;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.ChatManager;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MessageBus;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoManager2;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.session.UnreadCountManager;
import com.zalsabex.account.RequestUserInfoListProcessor;
import com.zalsabex.buddy.login.DisconnectHandler;
import com.zalsabex.buddy.login.ErrorInfoHandler;
import com.zalsabex.buddy.login.LoginIdHandler;
import com.zalsabex.buddy.login.NeedFinishRegHandler;
import com.zalsabex.buddy.login.RequestAckHandler;
import com.zalsabex.buddy.login.TcpConnectedHandler;
import com.zalsabex.session.SessionStateManager;
import com.zalsabex.ui.view.notification.NotificationFactory;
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
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;

/**
 * A buddy chat between two users of the stand-in server: A is this app, B a second client speaking
 * the same frames.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyChatTest {
    private static final String ACCOUNT_A = "6591230001";
    private static final String ACCOUNT_B = "6591230002";

    private final Wire wire = new Wire();
    private final LinkedBlockingQueue<TcpPacket> toB = new LinkedBlockingQueue<TcpPacket>();
    private NetworkClient clientB;
    private int port;
    private ChatServer server;
    private int userA;
    private int userB;

    @Before
    public void setUp() throws Exception {
        new AppContext(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        server = new ChatServer(0);
        port = server.start();
        AddressFormatter.getInstance().initialize();
        AddressFormatter.getInstance().resetServerAddress();
        AppConfig.serverAddress = "127.0.0.1:" + port;
        // the handlers of login and chat, as HandlerRegistry.registerHandlers registers them
        NetworkDispatcher dispatcher = NetworkDispatcher.getInstance();
        dispatcher.register(new TcpConnectedHandler());
        dispatcher.register(new DisconnectHandler());
        dispatcher.register((CommandHandler) new ErrorInfoHandler());
        dispatcher.register((CommandHandler) new NeedFinishRegHandler());
        RequestAckHandler requestAckHandler = new RequestAckHandler();
        dispatcher.register((CommandHandler) requestAckHandler);
        dispatcher.register((TimeoutListener) requestAckHandler);
        dispatcher.register((CommandHandler) new LoginIdHandler());
        dispatcher.register((CommandHandler) new ChatInfoProcessor());
        dispatcher.register((CommandHandler) new ChatAckProcessor());
        dispatcher.register((CommandHandler) new RemoteChatAckProcessor());
        dispatcher.register((CommandHandler) new RequestUserInfoListProcessor());

        MessageBus.getInstance().register(new NotificationFactory());
        // BTApplication routes "CHAT" to BTChatActivity, which is not in the build yet
        ActivityRouter.getInstance().register("CHAT", Activity.class);

        loginB();
        loginA();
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
        while (true) {
            TcpPacket p = toB.poll(20, TimeUnit.SECONDS);
            assertNotNull("no packet " + command + " for B", p);
            if (p.getCommand() == command) {
                return p;
            }
        }
    }

    /** B logs in with its own client, registering the first time. */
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
        if (userB == 0) {
            nextToB(4);
            userB = server.getUserId(ACCOUNT_B);
            clientB.send(new TcpPacket(5, new FillFinishReg$Builder().UserId(userB).NickName("Bob").build().toByteArray()));
        }
        nextToB(254);
    }

    /** A registers through the app, as the splash and registration screens do. */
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

    /** B is offline when A sends: the server keeps the chat until B logs in again. */
    @Test
    public void aTextToBIsSentThenDelivered() throws Exception {
        clientB.release();
        await("B offline", () -> !server.isOnline(userB));
        final BBBuddyChat chat = ChatMessageCodec.createTextChat(IdGenerator.getInstance().nextId(), "hello Bob");
        ChatSender.getInstance().sendChat(userB, chat);

        await("the server's ack", () -> chat.getState() == 1);
        loginB();
        ChatInfo2 received = wire.parseFrom(nextToB(130).getBody(), ChatInfo2.class);
        assertEquals(userA, received.FromId.intValue());
        assertEquals("hello Bob", ChatMessageCodec.extractTextFromMultiFormat(received.Message.toByteArray()));

        clientB.send(new TcpPacket(119, new ChatAckRemote$Builder().IsSecondAck(false)
                .MsgPairs(Collections.singletonList(new Chat2AckRemote$Builder().UserId(userA).MsgId(received.MsgId).build()))
                .build().toByteArray()));
        await("delivered", () -> ChatManager.getChatById(chat.getMsgid()).getState() == 2);
    }

    @Test
    public void aTextFromBShowsInTheRecentChatsWithAnUnreadCount() throws Exception {
        // A knows B's profile, as for a buddy
        AvatarManager.getInstance().requestUserInfo(userB, null);
        await("B's profile", () -> AvatarManager.getInstance().getCachedUserInfo(userB) != null
                && AvatarManager.getInstance().getCachedUserInfo(userB).getVersion() > 0);
        long msgId = 900001L;
        clientB.send(new TcpPacket(129, new ChatInfo2$Builder().UserId(userA).MsgId(msgId).type(0).MetaTag("text")
                .Message(ByteString.of(ChatMessageCodec.createTextChat(msgId, "hi Alice").getContent())).build().toByteArray()));

        await("the unread count", () -> UnreadCountManager.getInstance().getUnreadCountForUser(userB) > 0);
        assertEquals(1, UnreadCountManager.getInstance().getUnreadCountForUser(userB));
        assertTrue(RecentChatManager.getInstance().getRecentList().get(0).getTitle().contains("hi Alice"));
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        await("the notification", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Bob", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hi Alice", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
