package com.veltenex.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.provider.Settings;

import Auth.Buddy.C2S.MobileFeatureAction$Builder;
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
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.ItemStatus;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.zalsabex.buddy.login.DisconnectHandler;
import com.zalsabex.buddy.login.ErrorInfoHandler;
import com.zalsabex.buddy.login.LoginIdHandler;
import com.zalsabex.buddy.login.NeedFinishRegHandler;
import com.zalsabex.buddy.login.RequestAckHandler;
import com.zalsabex.buddy.login.TcpConnectedHandler;
import com.zalsabex.features.RadarManager;
import com.zalsabex.location.IpLocationProcessor;
import com.zalsabex.location.MobileLocationProcessor;
import com.zalsabex.session.SessionStateManager;
import com.zalsabex.verification.VerificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;

/**
 * Look Around between two users of the stand-in server: A is this app, B a second client speaking
 * the same frames.
 */
@RunWith(RobolectricTestRunner.class)
public class LookAroundTest {
    private static final String ACCOUNT_A = "6591230011";
    private static final String ACCOUNT_B = "6591230012";

    private final LinkedBlockingQueue<TcpPacket> toB = new LinkedBlockingQueue<TcpPacket>();
    private NetworkClient clientB;
    private int port;
    private ChatServer server;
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
        // the handlers of login and look-around, as HandlerRegistry.registerHandlers registers them
        NetworkDispatcher dispatcher = NetworkDispatcher.getInstance();
        dispatcher.register(new TcpConnectedHandler());
        dispatcher.register(new DisconnectHandler());
        dispatcher.register((CommandHandler) new ErrorInfoHandler());
        dispatcher.register((CommandHandler) new NeedFinishRegHandler());
        RequestAckHandler requestAckHandler = new RequestAckHandler();
        dispatcher.register((CommandHandler) requestAckHandler);
        dispatcher.register((TimeoutListener) requestAckHandler);
        dispatcher.register((CommandHandler) new LoginIdHandler());
        MobileLocationProcessor mobileLocationProcessor = new MobileLocationProcessor();
        dispatcher.register((CommandHandler) mobileLocationProcessor);
        dispatcher.register((TimeoutListener) mobileLocationProcessor);
        IpLocationProcessor ipLocationProcessor = new IpLocationProcessor();
        dispatcher.register((CommandHandler) ipLocationProcessor);
        dispatcher.register((TimeoutListener) ipLocationProcessor);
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
        clientB.send(new TcpPacket(5, new FillFinishReg$Builder().UserId(userB).NickName("Bob").Gender(1).build().toByteArray()));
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
        // what LoginAckProcessor does on login (it is not in the build yet): syncing on, A's store
        RuntimeFlags.getInstance().setSyncEnabled(true);
        UserDatabaseManager.getInstance().switchUser(server.getUserId(ACCOUNT_A));
    }

    /** B submits where it is; A, a few hundred metres away, looks around and finds B. */
    @Test
    public void aSeesBAroundAfterBothSubmitTheirPlaces() throws Exception {
        clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("submit").Latitude(1.2900f).Longitude(103.8500f).build().toByteArray()));
        GeoLocation here = new GeoLocation(1.2897f, 103.8501f);
        ProtocolRequests.sendMobileFeatureAction(new RequestId(), "submit", here, null, null);
        Thread.sleep(300);

        assertNotNull(LookAroundManager.getInstance().requestLookAround(here, null));
        await("the look-around page", () -> {
            Collection<BBUserGeoInfo> page = LookAroundManager.getInstance().getUserPage(0);
            return page != null && !page.isEmpty();
        });
        Collection<BBUserGeoInfo> page = LookAroundManager.getInstance().getUserPage(0);
        assertEquals(1, page.size());
        BBUserGeoInfo found = page.iterator().next();
        assertEquals(userB, found.getUserId());
        assertEquals(1.29f, found.getLatitude(), 0.0001f);
    }

    /** The gender filter goes with the request: B (gender 1) is left out for 257 and found for 258. */
    @Test
    public void theGenderFilterPicksWhoIsFound() throws Exception {
        clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("submit").Latitude(1.2900f).Longitude(103.8500f).build().toByteArray()));
        Thread.sleep(300);
        final List<MobileUserLocationResponse> replies = new ArrayList<MobileUserLocationResponse>();
        ActionHandler listener = new ActionHandler() {
            @Override
            public void fire(Object o) {
                replies.add((MobileUserLocationResponse) o);
            }
        };
        ChatSessionManager.getInstance().events.lookAround().addListener(listener);
        GeoLocation here = new GeoLocation(1.2897f, 103.8501f);

        try {
            LookAroundManager.getInstance().updateFilter(257, 0, 2000);
            LookAroundManager.getInstance().requestLookAround(here, null);
            await("the reply for males", () -> replies.size() == 1);
            assertTrue(replies.get(0).User == null || replies.get(0).User.isEmpty());
            assertEquals(0, LookAroundManager.getInstance().getUserPage(0).size());

            LookAroundManager.getInstance().updateFilter(258, 0, 2000);
            LookAroundManager.getInstance().requestLookAround(here, null);
            await("the reply for females", () -> replies.size() == 2);
            assertEquals(userB, LookAroundManager.getInstance().getUserPage(0).iterator().next().getUserId());
        } finally {
            ChatSessionManager.getInstance().events.lookAround().removeListener(listener);
            LookAroundManager.getInstance().updateFilter(259, 0, 2000);
        }
    }

    /** Without a fix the place is asked for by address: unknown at first, then where A last was. */
    @Test
    public void thePlaceByAddressIsWhereTheUserLastWas() throws Exception {
        final List<Object> places = new ArrayList<Object>();
        MainThreadListener listener = new MainThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                places.add(event.data == null ? "none" : event.data);
            }
        };
        EventBus2.getInstance().register("IP_TO_LOCATION", listener);
        try {
            ProtocolRequests.requestLocationByIp(new RequestId());
            await("no place", () -> places.size() == 1);
            assertEquals("none", places.get(0));

            ProtocolRequests.sendMobileFeatureAction(new RequestId(), "submit", new GeoLocation(13.7563f, 100.5018f), null, null);
            ProtocolRequests.requestLocationByIp(new RequestId());
            await("A's place", () -> places.size() == 2);
            assertEquals(13.7563, ((Location) places.get(1)).getLatitude(), 0.001);
        } finally {
            EventBus2.getInstance().unregister("IP_TO_LOCATION", listener);
        }
    }

    /** A's radar (cmd 121 "radar") finds B nearby: RadarManager lists B once the reply is in. */
    @Test
    public void theRadarListsANearbyUser() throws Exception {
        clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("radar").Latitude(1.2900f).Longitude(103.8500f).build().toByteArray()));
        Thread.sleep(300);
        try {
            assertTrue(RadarManager.getInstance().requestRadar(new GeoLocation(1.2897f, 103.8501f)));
            await("the radar reply", () -> !RadarManager.getInstance().getUsers().isEmpty());
            assertEquals(1, RadarManager.getInstance().getUsers().size());
            assertEquals(userB, (int) RadarManager.getInstance().getUsers().get(0).UserId);
        } finally {
            RadarManager.getInstance().release();
        }
    }
}
