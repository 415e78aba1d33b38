package com.zalsabex.buddy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.dispatch.SubCommand;
import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.LoginManager;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.model.ItemStatus;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoManager2;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.session.chat.ChatSessionManager;
import com.zalsabex.connerror.ConnectionErrorRegistry;
import com.zalsabex.session.SessionStateManager;
import com.zalsabex.verification.VerificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;

/**
 * The chat-server login path against the stand-in server: connect (235), login (cmd 4), login id
 * (254), disconnect (236) and reconnect, error info (32).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLoginTest {
    private static final String ACCOUNT = "6591230001";
    private static final String PASSWORD = "secret";

    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        new AppContext(RuntimeEnvironment.getApplication());
        // a device has an id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        server = new ChatServer(0);
        int port = server.start();
        AddressFormatter.getInstance().initialize();
        AddressFormatter.getInstance().resetServerAddress();
        AppConfig.serverAddress = "127.0.0.1:" + port;
        // the login path's handlers, as HandlerRegistry.registerHandlers registers them
        NetworkDispatcher dispatcher = NetworkDispatcher.getInstance();
        dispatcher.register(new TcpConnectedHandler());
        dispatcher.register(new DisconnectHandler());
        dispatcher.register((CommandHandler) new ErrorInfoHandler());
        dispatcher.register((CommandHandler) new NeedFinishRegHandler());
        RequestAckHandler requestAckHandler = new RequestAckHandler();
        dispatcher.register((CommandHandler) requestAckHandler);
        dispatcher.register((TimeoutListener) requestAckHandler);
        dispatcher.register((CommandHandler) new LoginIdHandler());
        // and the connection errors, as BTApplication registers them
        dispatcher.register((SubCommand) ConnectionErrorRegistry.getInstance());
    }

    @After
    public void tearDown() {
        ReconnectPolicy.getInstance().disableReconnect();
        TcpClientManager.getInstance().releaseClient();
        FileCacheManager.getInstance().release();
        server.stop();
    }

    /** Runs the main loop until the condition holds (at most 10 s of loop time). */
    private static void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The stored user, as the splash screen logs him in. */
    private static void splashLogin(String account, String password) {
        BBMyInfo info = new BBMyInfo();
        info.setProvider("mobile");
        info.setAccount(account);
        info.setPassword(password);
        MyInfoManager2.save(info);
        MyInfoManager.getInstance().setAccount2(account);
        SessionStateManager.getInstance().setReady(true);
        ReconnectPolicy.getInstance().enableReconnect();
        VerificationManager.onLoggedIn(info);
    }

    /** A new account: the server asks for the rest of the registration, which the client sends. */
    private void register() throws Exception {
        splashLogin(ACCOUNT, PASSWORD);
        await("the account", () -> server.getUserId(ACCOUNT) != 0 && AppConfig.counter == server.getUserId(ACCOUNT));
        ItemStatus status = new ItemStatus();
        status.setStatus(AppConfig.counter);
        status.setName("Alice");
        ProtocolRequests.sendFinishRegistration(status);
        await("login", () -> FileCacheManager.getInstance().isLoggedIn());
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

        // the last of the logout: no more reconnecting
        await("logout", () -> !ReconnectPolicy.getInstance().isReconnecting());
        assertEquals("logout", logouts.poll());
        assertFalse(FileCacheManager.getInstance().isLoggedIn());
        assertEquals(0, (int) AppConfig.counter);
        assertEquals(null, MyInfoManager2.load());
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

        splashLogin(ACCOUNT, "wrong");

        await("the error code", () -> !codes.isEmpty());
        assertEquals(5, codes.poll());
        assertTrue(LoginManager.getInstance().isLoginInfoEmpty());
        assertFalse(FileCacheManager.getInstance().isLoggedIn());
    }
}
