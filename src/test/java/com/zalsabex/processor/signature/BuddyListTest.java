package com.zalsabex.processor.signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import android.provider.Settings;

import com.renvemex.network.client.NetworkClient;
import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;

import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.ItemStatus;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoManager2;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.session.RuntimeFlags;
import com.zalsabex.buddy.login.LoginIdHandler;
import com.zalsabex.buddy.login.NeedFinishRegHandler;
import com.zalsabex.buddy.login.TcpConnectedHandler;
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
 * The buddy list after login (command 100) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyListTest {
    private static final String ALICE = "6591230011";
    private static final String BOB = "6591230012";

    private ChatServer server;
    private int port;

    @Before
    public void setUp() throws Exception {
        new AppContext(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        server = new ChatServer(0);
        port = server.start();
        AddressFormatter.getInstance().initialize();
        AddressFormatter.getInstance().resetServerAddress();
        AppConfig.serverAddress = "127.0.0.1:" + port;
        // as HandlerRegistry.registerHandlers registers them
        NetworkDispatcher dispatcher = NetworkDispatcher.getInstance();
        dispatcher.register(new TcpConnectedHandler());
        dispatcher.register((CommandHandler) new NeedFinishRegHandler());
        dispatcher.register((CommandHandler) new LoginIdHandler());
        dispatcher.register(new SignatureSyncProcessor());
        dispatcher.register((CommandHandler) new SignatureAckProcessor());
        dispatcher.register((CommandHandler) new SignatureDeleteProcessor());
        dispatcher.register((CommandHandler) new SignatureLoginProcessor());
        dispatcher.register((CommandHandler) new SignatureNotifyProcessor());
    }

    @After
    public void tearDown() {
        ReconnectPolicy.getInstance().disableReconnect();
        TcpClientManager.getInstance().releaseClient();
        FileCacheManager.getInstance().release();
        server.stop();
    }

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

    /** A new account logs in from the splash screen and finishes its registration. */
    private void register(String account) throws Exception {
        BBMyInfo info = new BBMyInfo();
        info.setProvider("mobile");
        info.setAccount(account);
        info.setPassword("secret");
        MyInfoManager2.save(info);
        MyInfoManager.getInstance().setAccount2(account);
        SessionStateManager.getInstance().setReady(true);
        ReconnectPolicy.getInstance().enableReconnect();
        VerificationManager.onLoggedIn(info);
        await("the account", () -> server.getUserId(account) != 0 && AppConfig.counter == server.getUserId(account));
        ItemStatus status = new ItemStatus();
        status.setStatus(AppConfig.counter);
        status.setName("Alice");
        ProtocolRequests.sendFinishRegistration(status);
        await("login", () -> FileCacheManager.getInstance().isLoggedIn());
    }

    /** Alice logs in and Bob accepts her buddy request. */
    private int aliceAndBob() throws Exception {
        final int bob = server.addUser(BOB, "Bob");
        register(ALICE);
        // as LoginAckProcessor does after login
        RuntimeFlags.getInstance().setSyncEnabled(true);
        UserDatabaseManager.getInstance().switchUser(server.getUserId(ALICE));
        server.makeBuddies(ALICE, BOB);
        await("the accepted request", () -> BuddyCache.getInstance().isBuddy(bob));
        return bob;
    }

    @Test
    public void buddyListAfterLoginFillsTheCache() throws Exception {
        int bob = aliceAndBob();
        // a buddy kept from before, whom the server no longer lists
        BuddyCache.getInstance().ensureBuddy(99999);

        BuddyCache.getInstance().requestBuddyList(false);

        await("the buddy list", () -> !BuddyCache.getInstance().isBuddy(99999));
        assertTrue(BuddyCache.getInstance().isBuddy(bob));
        assertFalse(BuddyCache.getInstance().isBuddy(server.getUserId(ALICE)));
    }

    @Test
    public void deletedBuddyLeavesTheCacheWhenTheServerConfirms() throws Exception {
        final int bob = aliceAndBob();

        assertTrue(ProtocolRequests.deleteBuddy(bob));

        await("the removal", () -> !BuddyCache.getInstance().getBuddyIds().contains(bob));
    }

    @Test
    public void buddyStatusFollowsTheBuddysSession() throws Exception {
        // Bob registers from another device and stays online
        final LinkedBlockingQueue<Integer> toBob = new LinkedBlockingQueue<Integer>();
        NetworkClient clientB = new NetworkClient();
        clientB.initialize("127.0.0.1:" + port, false);
        clientB.setListener((command, data, length) -> toBob.add(command));
        clientB.start();
        while (toBob.poll(10, TimeUnit.SECONDS) != 235) {
        }
        clientB.send(new TcpPacket(4, new OAuthLogin$Builder().Password(ByteString.of(new byte[] {1}))
                .OAuthInfo(ByteString.of(new OAuthRawInfo$Builder().Account(BOB).Provider("mobile").build().toByteArray()))
                .build().toByteArray()));
        while (toBob.poll(10, TimeUnit.SECONDS) != 4) {
        }
        final int bob = server.getUserId(BOB);
        clientB.send(new TcpPacket(5, new FillFinishReg$Builder().UserId(bob).NickName("Bob").build().toByteArray()));
        register(ALICE);
        RuntimeFlags.getInstance().setSyncEnabled(true);
        UserDatabaseManager.getInstance().switchUser(server.getUserId(ALICE));
        server.makeBuddies(ALICE, BOB);
        await("the accepted request", () -> BuddyCache.getInstance().isBuddy(bob));

        BuddyCache.getInstance().requestBuddyList(false);
        await("Bob online", () -> BuddyCache.isOnline(bob));

        clientB.release();
        await("Bob offline", () -> !BuddyCache.isOnline(bob));
    }
}
