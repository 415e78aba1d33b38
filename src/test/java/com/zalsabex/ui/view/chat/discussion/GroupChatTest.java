package com.zalsabex.ui.view.chat.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.util.Pair;
import android.widget.ListView;

import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.LoginUserInfo$Builder;
import TOKEN.S.UserInfo$Builder;

import com.renvemex.network.client.NetworkClient;
import com.renvemex.network.client.PacketListener;
import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.dispatch.SubCommand;
import com.renvemex.network.dispatch.TimeoutListener;
import com.renvemex.network.protocol.TcpPacket;
import com.sellevel.discussion.S2C.ChatInfo;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.bean.BBDiscussion;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatSession;
import com.veltenex.cache.DiscussionChatFactory;
import com.veltenex.cache.DiscussionSession;
import com.veltenex.cache.MessageSender;
import com.veltenex.cache.WireContentParser;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.message.ChatMessageSender;
import com.veltenex.model.ItemStatus;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager2;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.session.chat.ChatSessionManager;
import com.zalsabex.buddy.login.DisconnectHandler;
import com.zalsabex.buddy.login.ErrorInfoHandler;
import com.zalsabex.buddy.login.LoginIdHandler;
import com.zalsabex.buddy.login.NeedFinishRegHandler;
import com.zalsabex.buddy.login.RequestAckHandler;
import com.zalsabex.buddy.login.TcpConnectedHandler;
import com.zalsabex.discussion.handler.DiscussionDispatcher;
import com.zalsabex.session.SessionStateManager;
import com.zalsabex.ui.view.chat.tag.BBDiscussionTagOverlayListView;
import com.zalsabex.ui.view.chat.cell.view.BBChatTextItemUIView;
import com.zalsabex.verification.VerificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;

/**
 * Groups on the stand-in server: A, this app, creates one with B, a second client, as the
 * chat-create screen does (160/1), and writes in it as the group chat screen does (160/4).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private final LinkedBlockingQueue<TcpPacket> toB = new LinkedBlockingQueue<TcpPacket>();
    private final List<Object> listUpdates = new ArrayList<Object>();
    private final MainThreadListener listUpdated = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            listUpdates.add(event.data);
        }
    };
    private ChatServer server;
    private NetworkClient clientB;
    private int port;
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
        // the handlers of login and groups, as BTApplication and HandlerRegistry register them
        NetworkDispatcher dispatcher = NetworkDispatcher.getInstance();
        dispatcher.register(new TcpConnectedHandler());
        dispatcher.register(new DisconnectHandler());
        dispatcher.register((CommandHandler) new ErrorInfoHandler());
        dispatcher.register((CommandHandler) new NeedFinishRegHandler());
        RequestAckHandler requestAckHandler = new RequestAckHandler();
        dispatcher.register((CommandHandler) requestAckHandler);
        dispatcher.register((TimeoutListener) requestAckHandler);
        dispatcher.register((CommandHandler) new LoginIdHandler());
        dispatcher.register((SubCommand) new DiscussionDispatcher());
        AvatarUrls.getInstance().registerHandler("discussion", DiscussionSession::new);
        // as the chat-create screen listens
        EventBus2.register("discussion_list_updated", listUpdated, EventBusType.NETWORK_BUS);
        loginB();
        loginA();
    }

    @After
    public void tearDown() throws Exception {
        EventBus2.unregister("discussion_list_updated", listUpdated, EventBusType.NETWORK_BUS);
        ReconnectPolicy.getInstance().disableReconnect();
        TcpClientManager.getInstance().releaseClient();
        clientB.release();
        server.stop();
        // what the background thread still has to do reaches this user's store before it closes
        final CountDownLatch drained = new CountDownLatch(1);
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                drained.countDown();
            }
        });
        drained.await(10, TimeUnit.SECONDS);
        DiscussionCache.getInstance().logout();
        FileCacheManager.getInstance().release();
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

    /** The next packet of a command B gets; the main loop runs meanwhile. */
    private TcpPacket nextToB(int command) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            TcpPacket p = toB.poll(50, TimeUnit.MILLISECONDS);
            if (p == null) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            } else if (p.getCommand() == command) {
                return p;
            }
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
        OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account("6591230002").Provider("mobile");
        clientB.send(new TcpPacket(4, new OAuthLogin$Builder().Password(ByteString.of(new byte[] {1}))
                .OAuthInfo(ByteString.of(raw.build().toByteArray())).build().toByteArray()));
        nextToB(4);
        userB = server.getUserId("6591230002");
        clientB.send(new TcpPacket(5, new FillFinishReg$Builder().UserId(userB).NickName("Bob").build().toByteArray()));
        nextToB(254);
    }

    private void loginA() throws Exception {
        BBMyInfo info = new BBMyInfo();
        info.setProvider("mobile");
        info.setAccount("6591230001");
        info.setPassword("secret");
        MyInfoManager2.save(info);
        MyInfoManager.getInstance().setAccount2("6591230001");
        SessionStateManager.getInstance().setReady(true);
        ReconnectPolicy.getInstance().enableReconnect();
        VerificationManager.onLoggedIn(info);
        await("A's account", () -> server.getUserId("6591230001") != 0 && AppConfig.counter == server.getUserId("6591230001"));
        ItemStatus status = new ItemStatus();
        status.setStatus(AppConfig.counter);
        status.setName("Alice");
        ProtocolRequests.sendFinishRegistration(status);
        await("A's login", () -> FileCacheManager.getInstance().isLoggedIn());
        userA = server.getUserId("6591230001");
        // what LoginAckProcessor does on login (it is not in the build yet)
        MyInfoManager.getInstance().updateFromLogin(new LoginUserInfo$Builder()
                .MyInfo(new UserInfo$Builder().UserId(userA).Name("6591230001").Icon(0L).build()).build());
        RuntimeFlags.getInstance().setSyncEnabled(true);
        UserDatabaseManager.getInstance().switchUser(userA);
    }

    /** A makes a group with B, as BTChatCreateView does with more than one pick. */
    private long createGroup() throws Exception {
        BBDiscussion group = new BBDiscussion();
        group.setDiscussionId(0L);
        group.setIcon(0L);
        group.setTitle("GROUP");
        assertTrue(DiscussionManager.getInstance().createDiscussion(group, Collections.singletonList(userB)));
        await("the new group", () -> !listUpdates.isEmpty());
        return (Long) listUpdates.get(0);
    }

    @Test
    public void aGroupWithBIsCreatedOwnedByAAndTold() throws Exception {
        long id = createGroup();
        final DiscussionHolder holder = DiscussionCache.getInstance().getOrCreateHolder(id);
        await("its members", () -> holder.getMembers().size() == 2);
        assertTrue(DiscussionCache.getInstance().isActive(id));
        assertTrue(holder.isOwner());
        Set<Integer> members = new HashSet<Integer>();
        for (BBDiscussionMemberInfo member : holder.getMembers()) {
            members.add(member.getMemberid());
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(userA, userB)), members);
        // B is told of the group too: 160/5
        assertEquals(5, nextToB(160).getBody()[0]);
    }

    @Test
    public void aTextMentioningBReachesBAndShowsSentInTheChatList() throws Exception {
        long id = createGroup();
        nextToB(160);
        // as BTDiscussionChatView builds its list and its sender
        ChatSession session = AvatarUrls.getInstance().getCacheByKey(AvatarUrls.discussionKey(id));
        final DiscussionChatPresenter presenter = new DiscussionChatPresenter(session);
        final ListView list = new ListView(RuntimeEnvironment.getApplication());
        presenter.attachListView(list);
        presenter.reload();
        MessageSender sender = new MessageSender(session, new DiscussionChatFactory(), ChatMessageSender.getInstance(), null);
        sender.sendText("hi @Bob", new BBUserTagInfo[] {new BBUserTagInfo(userB, 3, 4)}, new Pair<Integer, Integer>(0, 0));

        ChatInfo received = null;
        while (received == null) {
            byte[] body = nextToB(160).getBody();
            if (body[0] == 8) {
                received = new Wire().parseFrom(Arrays.copyOfRange(body, 1, body.length), ChatInfo.class);
            }
        }
        assertEquals(userA, received.UserId.intValue());
        assertEquals(id, received.DiscussionId.longValue());
        Pair<String, List<BBUserTagInfo>> text = WireContentParser.getInstance().parseText(received.Content.toByteArray());
        assertEquals(userB, text.second.get(0).getUserId());

        final long msgId = received.MsgId;
        await("the server's ack", () -> presenter.getLastMessageId() == msgId
                && UserDatabaseManager.getBuddyManager().findByMsgId(msgId).getState() == 1);
        assertEquals(1, list.getAdapter().getCount());
        BBChatTextItemUIView row = (BBChatTextItemUIView) list.getAdapter().getView(0, null, list);
        assertEquals(text.first, row.getText());
        presenter.release();
    }

    @Test
    public void theMentionPickerListsTheMembersByNameAndTellsThePick() throws Exception {
        final long id = createGroup();
        await("its members", () -> DiscussionHolder.fromId(id).getMembers().size() == 2);
        AvatarManager.getInstance().getUserInfo(userA).setName("Alice");
        AvatarManager.getInstance().getUserInfo(userB).setName("Bob");
        final List<Object> picks = new ArrayList<Object>();
        ActionHandler pickListener = new ActionHandler() {
            @Override
            public void fire(Object data) {
                picks.add(data);
            }
        };
        ChatSessionManager.getInstance().getTagSelectionEvent().register(pickListener);
        // as BTDiscussionChatView opens it over the chat
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BBDiscussionTagOverlayListView overlay = new BBDiscussionTagOverlayListView(activity, id);
        assertEquals(2, overlay.getAdapter().getCount());

        overlay.search("bo");
        assertEquals(1, overlay.getAdapter().getCount());
        ListView list = (ListView) overlay.getChildAt(0);
        list.performItemClick(null, 0, 0);
        Pair<Long, BBUserInfo> pick = (Pair<Long, BBUserInfo>) picks.get(0);
        assertEquals(id, pick.first.longValue());
        assertEquals(userB, pick.second.getUserId().intValue());

        // no member matches: an empty pick is told
        overlay.search("zed");
        assertEquals(0, overlay.getAdapter().getCount());
        assertEquals(null, ((Pair<Long, BBUserInfo>) picks.get(1)).second);
        ChatSessionManager.getInstance().getTagSelectionEvent().unregister(pickListener);
    }
}
