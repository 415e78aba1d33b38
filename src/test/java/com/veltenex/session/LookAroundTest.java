package com.veltenex.session;

import static com.zalsabex.StandInUsers.await;
import com.zalsabex.StandInUsers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import Auth.Buddy.C2S.MobileFeatureAction$Builder;
import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.RequestId;
import com.zalsabex.features.RadarManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Collection;

import stubserver.chat.ChatServer;

/**
 * Look Around between two users of the stand-in server: A is this app, B a second client speaking
 * the same frames.
 */
@RunWith(RobolectricTestRunner.class)
public class LookAroundTest {
    private static final String ACCOUNT_A = "6591230011";
    private static final String ACCOUNT_B = "6591230012";

    private StandInUsers users;
    private ChatServer server;
    private int userB;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        server = users.server;
        users.genderB = 1;
        users.loginB(ACCOUNT_B, "Bob");
        users.loginA(ACCOUNT_A, "Alice");
        userB = users.userB;
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    /** B submits where it is; its answer to B's place query (144) tells the place is kept. */
    private void submitB() throws Exception {
        users.clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("submit").Latitude(1.2900f).Longitude(103.8500f).build().toByteArray()));
        users.clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("queryloc").build().toByteArray()));
        users.nextToB(144);
    }

    /** B submits where it is; A, a few hundred metres away, looks around and finds B. */
    @Test
    public void aSeesBAroundAfterBothSubmitTheirPlaces() throws Exception {
        submitB();
        GeoLocation here = new GeoLocation(1.2897f, 103.8501f);
        ProtocolRequests.sendMobileFeatureAction(new RequestId(), "submit", here, null, null);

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
        submitB();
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
        users.clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("radar").Latitude(1.2900f).Longitude(103.8500f).build().toByteArray()));
        // B's own radar answer: B's place is kept
        users.nextToB(129);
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
