package com.veltenex.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import Auth.Buddy.C2S.P2PRequest$Builder;
import Auth.Buddy.C2S.P2PResponse$Builder;
import Auth.Buddy.S2C.RemoteP2PRequest;
import Auth.Buddy.S2C.RemoteP2PResponse;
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
import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.ItemStatus;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.ContextUtil;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoManager2;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.session.RuntimeFlags;
import com.zalsabex.buddy.login.DisconnectHandler;
import com.zalsabex.buddy.login.ErrorInfoHandler;
import com.zalsabex.buddy.login.LoginIdHandler;
import com.zalsabex.buddy.login.NeedFinishRegHandler;
import com.zalsabex.buddy.login.RequestAckHandler;
import com.zalsabex.buddy.login.TcpConnectedHandler;
import com.zalsabex.p2p.P2PRequestProcessor;
import com.zalsabex.p2p.P2PResponseAckProcessor;
import com.zalsabex.p2p.P2PResponseProcessor;
import com.zalsabex.session.SessionStateManager;
import com.zalsabex.ui.view.calling.voice.BTCallingVoiceActivity;
import com.zalsabex.ui.view.calling.voice.BTCallingVoiceView;
import com.zalsabex.R;
import com.zalsabex.verification.VerificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;

/**
 * A voice call from A (this app) to B, a second client of the stand-in server speaking the same
 * frames.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
    private static final String ACCOUNT_A = "6591230011";
    private static final String ACCOUNT_B = "6591230012";

    private final Wire wire = new Wire();
    private final LinkedBlockingQueue<TcpPacket> toB = new LinkedBlockingQueue<TcpPacket>();
    private NetworkClient clientB;
    private ChatServer server;
    private int userA;
    private int userB;
    private ActivityController<BTCallingVoiceActivity> screen;

    @Before
    public void setUp() throws Exception {
        new AppContext(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // no screen of the app in front (other tests may leave theirs)
        ContextUtil.getInstance().setCurrentActivity(null);
        FileCacheManager.getInstance().setActive(false);
        // the address A tells the other side for the direct link: this machine, any free port
        AppConfig.salt = AddressFormatter.addressToLong("127.0.0.1");
        AppConfig.timeoutMs = 0;
        server = new ChatServer(0);
        int port = server.start();
        AddressFormatter.getInstance().initialize();
        AddressFormatter.getInstance().resetServerAddress();
        AppConfig.serverAddress = "127.0.0.1:" + port;
        // the handlers of login and calls, as HandlerRegistry.registerHandlers registers them
        NetworkDispatcher dispatcher = NetworkDispatcher.getInstance();
        dispatcher.register(new TcpConnectedHandler());
        dispatcher.register(new DisconnectHandler());
        dispatcher.register((CommandHandler) new ErrorInfoHandler());
        dispatcher.register((CommandHandler) new NeedFinishRegHandler());
        RequestAckHandler requestAckHandler = new RequestAckHandler();
        dispatcher.register((CommandHandler) requestAckHandler);
        dispatcher.register((TimeoutListener) requestAckHandler);
        dispatcher.register((CommandHandler) new LoginIdHandler());
        dispatcher.register((CommandHandler) new P2PRequestProcessor());
        dispatcher.register((CommandHandler) new P2PResponseAckProcessor());
        dispatcher.register((CommandHandler) new P2PResponseProcessor());
        // as BTApplication routes it
        ActivityRouter.getInstance().register("BTCallingVoiceActivity", BTCallingVoiceActivity.class);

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
        RuntimeFlags.getInstance().setSyncEnabled(true);
        UserDatabaseManager.getInstance().switchUser(userA);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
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

    private static BTCallingVoiceView callView(View view) {
        if (view instanceof BTCallingVoiceView) {
            return (BTCallingVoiceView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BTCallingVoiceView found = callView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A calls B: the call screen opens calling out, and B hears the call from A. */
    private BTCallingVoiceActivity callB() throws Exception {
        VoiceCallManager.getInstance().startOutgoingCall(userB);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BTCallingVoiceActivity.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(BTCallingVoiceActivity.class, started).setup();
        RemoteP2PRequest request = wire.parseFrom(nextToB(120).getBody(), RemoteP2PRequest.class);
        assertEquals("v.call", request.Action);
        assertEquals(userA, request.FromId.intValue());
        return screen.get();
    }

    private void answerFromB(String action, String address) {
        clientB.send(new TcpPacket(115, new P2PResponse$Builder().Action(action).UserId(userA).NeedAck(false).Token("1")
                .Address(address).Parameter(ByteString.of((userB + ".vc.d").getBytes())).build().toByteArray()));
    }

    @Test
    public void bRejectsTheCallAndTheCallersScreenEnds() throws Exception {
        final BTCallingVoiceActivity callScreen = callB();
        assertFalse(callScreen.isFinishing());

        answerFromB("vc.reject", null);
        await("the call to end and its callScreen to close", () -> callScreen.isFinishing() && !VoiceCallManager.getInstance().isInCall());
    }

    /** After a connected call the other side's hang-up plays the hang-up tone before the callScreen closes. */
    @Test
    public void bHangsUpAConnectedCallAndTheScreenClosesAfterTheTone() throws Exception {
        final BTCallingVoiceActivity callScreen = callB();
        // B's own end of the direct link
        DatagramSocket audioOfB = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        try {
            answerFromB("vc.accept", "127.0.0.1:" + audioOfB.getLocalPort());
            await("the call to connect", () -> callScreen.findViewById(R.id.lb_duration).getVisibility() == View.VISIBLE);

            answerFromB("vc.hang", null);
            await("the hang-up", () -> !VoiceCallManager.getInstance().isInCall() && callView(callScreen.getWindow().getDecorView()).getCallStatus() == 7);
            assertFalse(callScreen.isFinishing());
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertTrue(callScreen.isFinishing());
        } finally {
            audioOfB.close();
        }
    }

    /** B calls A, who takes the call: the server confirms A's accept to A and the call connects. */
    @Test
    public void aTakesACallFromB() throws Exception {
        clientB.send(new TcpPacket(114, new P2PRequest$Builder().Action("v.call").UserId(userA).Token("1")
                .Address("127.0.0.1:9").Parameter(ByteString.of((userB + ".vc.s").getBytes())).build().toByteArray()));
        final Intent[] started = new Intent[1];
        await("the call screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        screen = Robolectric.buildActivity(BTCallingVoiceActivity.class, started[0]).setup();
        final BTCallingVoiceActivity callScreen = screen.get();
        assertEquals(2, callView(callScreen.getWindow().getDecorView()).getCallStatus());

        callScreen.findViewById(R.id.btn_accept).performClick();
        RemoteP2PResponse answer = wire.parseFrom(nextToB(121).getBody(), RemoteP2PResponse.class);
        assertEquals("vc.accept", answer.Action);
        assertEquals(userA, answer.FromId.intValue());
        await("the call to connect", () -> callView(callScreen.getWindow().getDecorView()).getCallStatus() == 4);

        callScreen.findViewById(R.id.btn_hangup).performClick();
        assertEquals("vc.hang", wire.parseFrom(nextToB(121).getBody(), RemoteP2PResponse.class).Action);
        assertFalse(VoiceCallManager.getInstance().isInCall());
    }
}
