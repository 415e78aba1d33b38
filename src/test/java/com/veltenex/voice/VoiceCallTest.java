package com.veltenex.voice;

import static com.zalsabex.StandInUsers.await;
import com.zalsabex.StandInUsers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import Auth.Buddy.C2S.P2PRequest$Builder;
import Auth.Buddy.C2S.P2PResponse$Builder;
import Auth.Buddy.S2C.RemoteP2PRequest;
import Auth.Buddy.S2C.RemoteP2PResponse;
import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.ContextUtil;
import com.veltenex.session.FileCacheManager;
import com.zalsabex.ui.view.calling.voice.BTCallingVoiceActivity;
import com.zalsabex.ui.view.calling.voice.BTCallingVoiceView;
import com.zalsabex.R;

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
    private StandInUsers users;
    private ChatServer server;
    private int userA;
    private int userB;
    private ActivityController<BTCallingVoiceActivity> screen;

    @Before
    public void setUp() throws Exception {
        // no screen of the app in front (other tests may leave theirs)
        ContextUtil.getInstance().setCurrentActivity(null);
        FileCacheManager.getInstance().setActive(false);
        // the address A tells the other side for the direct link: this machine, any free port
        AppConfig.salt = AddressFormatter.addressToLong("127.0.0.1");
        AppConfig.timeoutMs = 0;
        users = new StandInUsers();
        server = users.server;
        users.loginB(ACCOUNT_B, "Bob");
        // the screen hangs up on the buddies' online list, which A asks for at login; it comes first
        final LinkedBlockingQueue<Event2> onlineList = new LinkedBlockingQueue<Event2>();
        AnyThreadListener listener = new AnyThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                onlineList.add(event);
            }
        };
        EventBus2.getInstance().register("buddy_online_list", listener);
        try {
            users.loginA(ACCOUNT_A, "Alice");
            await("A's online list", () -> !onlineList.isEmpty());
        } finally {
            EventBus2.getInstance().unregister("buddy_online_list", listener);
        }
        userA = users.userA;
        userB = users.userB;
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        users.stop();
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
        RemoteP2PRequest request = wire.parseFrom(users.nextToB(120).getBody(), RemoteP2PRequest.class);
        assertEquals("v.call", request.Action);
        assertEquals(userA, request.FromId.intValue());
        return screen.get();
    }

    private void answerFromB(String action, String address) {
        users.clientB.send(new TcpPacket(115, new P2PResponse$Builder().Action(action).UserId(userA).NeedAck(false).Token("1")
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
            // the screen hears of the hang-up before the call's state is reset on the background
            // thread, whose wait turns the main loop's clock on towards the screen's close
            await("the hang-up", () -> callView(callScreen.getWindow().getDecorView()).getCallStatus() == 7);
            assertFalse(callScreen.isFinishing());
            await("the call's end", () -> !VoiceCallManager.getInstance().isInCall());
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertTrue(callScreen.isFinishing());
        } finally {
            audioOfB.close();
        }
    }

    /** B calls A, who takes the call: the server confirms A's accept to A and the call connects. */
    @Test
    public void aTakesACallFromB() throws Exception {
        users.clientB.send(new TcpPacket(114, new P2PRequest$Builder().Action("v.call").UserId(userA).Token("1")
                .Address("127.0.0.1:9").Parameter(ByteString.of((userB + ".vc.s").getBytes())).build().toByteArray()));
        final Intent[] started = new Intent[1];
        await("the call screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        screen = Robolectric.buildActivity(BTCallingVoiceActivity.class, started[0]).setup();
        final BTCallingVoiceActivity callScreen = screen.get();
        assertEquals(2, callView(callScreen.getWindow().getDecorView()).getCallStatus());

        callScreen.findViewById(R.id.btn_accept).performClick();
        RemoteP2PResponse answer = wire.parseFrom(users.nextToB(121).getBody(), RemoteP2PResponse.class);
        assertEquals("vc.accept", answer.Action);
        assertEquals(userA, answer.FromId.intValue());
        await("the call to connect", () -> callView(callScreen.getWindow().getDecorView()).getCallStatus() == 4);

        callScreen.findViewById(R.id.btn_hangup).performClick();
        assertEquals("vc.hang", wire.parseFrom(users.nextToB(121).getBody(), RemoteP2PResponse.class).Action);
        assertFalse(VoiceCallManager.getInstance().isInCall());
    }
}
