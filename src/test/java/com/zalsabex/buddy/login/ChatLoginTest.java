package com.zalsabex.buddy.login;

import static com.zalsabex.StandInUsers.await;
import com.zalsabex.StandInUsers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Auth.Buddy.S2C.RequestUserInfoListResult$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;

import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.LoginManager;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoStore;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.session.chat.ChatSessionManager;
import com.zalsabex.account.RequestUserInfoListProcessor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import stubserver.chat.ChatServer;

/**
 * The chat-server login path against the stand-in server: connect (235), login (cmd 4), login id
 * (254), disconnect (236) and reconnect, error info (32).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLoginTest {
    private static final String ACCOUNT = "6591230001";

    private StandInUsers users;
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        server = users.server;
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    /** A new account: the server asks for the rest of the registration, which the client sends. */
    private void register() throws Exception {
        users.loginA(ACCOUNT, "Alice");
    }

    @Test
    public void loginPostsAuthedEventAsTheUser() throws Exception {
        register();

        assertEquals(server.getUserId(ACCOUNT), (int) MyInfoManager.getInstance().getUserIdValue());
    }

    @Test
    public void droppedConnectionReconnectsAndLogsInAgain() throws Exception {
        register();
        final int userId = server.getUserId(ACCOUNT);

        server.dropConnections();
        assertFalse(server.isOnline(userId));

        await("a new login", () -> server.isOnline(userId));
        assertTrue(TcpClientManager.getInstance().isConnected());
    }

    @Test
    public void serverSwitchLeavesTheCachedAddressForTheConfiguredOne() throws Exception {
        register();
        ChatServer other = new ChatServer(0);
        AppConfig.serverAddress = "127.0.0.1:" + other.start();
        try {
            server.switchServer();

            // the account is new there: it asks for the rest of the registration
            await("a login at the configured server", () -> other.getUserId(ACCOUNT) != 0);
            assertFalse(server.isOnline(server.getUserId(ACCOUNT)));
        } finally {
            other.stop();
        }
    }

    @Test
    public void errorInfoOfAnotherDeviceLogsTheUserOut() throws Exception {
        register();
        final LinkedBlockingQueue<Object> logouts = new LinkedBlockingQueue<Object>();
        ActivityRouter.getInstance().getEvent("logout").addListener(new ActionHandler() {
            @Override
            public void fire(Object data) {
                logouts.add("logout");
            }
        });

        server.sendErrorInfo(ACCOUNT, 8);

        // the last of the logout: no more reconnecting, and the screens told on the main loop
        await("logout", () -> !ReconnectPolicy.getInstance().isReconnecting() && !logouts.isEmpty());
        assertEquals("logout", logouts.poll());
        assertFalse(FileCacheManager.getInstance().isLoggedIn());
        assertEquals(0, (int) AppConfig.counter);
        assertEquals(null, MyInfoStore.load());
        // a profile list answered before the logout and handled after it is dropped
        byte[] late = new RequestUserInfoListResult$Builder().RequestId(1L)
                .UserInfos(Arrays.asList(new RequestUserInfoResult$Builder().UserId(77).build())).build().toByteArray();
        new RequestUserInfoListProcessor().handlePacket(late, late.length);
    }

    @Test
    public void wrongPasswordDropsTheCredentials() throws Exception {
        register();
        final LinkedBlockingQueue<Object> codes = new LinkedBlockingQueue<Object>();
        ChatSessionManager.getInstance().getErrorCodeHandler().addListener(new ActionHandler() {
            @Override
            public void fire(Object data) {
                codes.add(data);
            }
        });
        TcpClientManager.getInstance().releaseClient();
        FileCacheManager.getInstance().release();

        StandInUsers.splashLogin(ACCOUNT, "wrong");

        await("the error code", () -> !codes.isEmpty());
        assertEquals(5, codes.poll());
        assertTrue(LoginManager.getInstance().isLoginInfoEmpty());
        assertFalse(FileCacheManager.getInstance().isLoggedIn());
    }
}
