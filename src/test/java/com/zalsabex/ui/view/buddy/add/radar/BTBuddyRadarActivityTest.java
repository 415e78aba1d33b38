package com.zalsabex.ui.view.buddy.add.radar;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.MobileFeatureAction$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseListItem;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.buddy.flip.BTBuddyFlipActivity;
import com.zalsabex.locationservice.location.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The radar and flip screens (P6) list a user near the place the device is at.
 */
@RunWith(RobolectricTestRunner.class)
public class BTBuddyRadarActivityTest {
    private StandInUsers users;
    private ActivityController<BTBuddyRadarActivity> radar;
    private ActivityController<BTBuddyFlipActivity> flip;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6591230012", "Bob");
        users.loginA("6591230011", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        if (radar != null) {
            radar.pause().stop().destroy();
        }
        if (flip != null) {
            flip.pause().stop().destroy();
        }
        LocationService.getInstance().setSelectedIndex(0);
        users.stop();
    }

    /** With the device put at Singapore (a debug place, fresh however the radar asks), the radar finds B there, about 35 m away. */
    @Test
    public void theRadarListsANearbyUser() throws Exception {
        users.clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("radar").Latitude(1.2900f).Longitude(103.8500f).build().toByteArray()));
        // B's own radar answer: B's place is kept
        users.nextToB(129);
        LocationService.getInstance().setSelectedIndex(1);

        radar = Robolectric.buildActivity(BTBuddyRadarActivity.class).setup();
        final BTBuddyRadarView view = (BTBuddyRadarView) ((ViewGroup) radar.get().findViewById(android.R.id.content)).getChildAt(0);
        await("the nearby user", () -> {
            for (int i = 0; i < view.userList.getAdapter().getCount(); i++) {
                Object row = view.userList.getAdapter().getItem(i);
                if (row instanceof BBBaseListItem && ((BBBaseListItem) row).getData() instanceof BBUserGeoInfo
                        && ((BBUserGeoInfo) ((BBBaseListItem) row).getData()).getUserId() == users.userB) {
                    assertEquals(0.035, ((BBUserGeoInfo) ((BBBaseListItem) row).getData()).getDistance(), 0.001);
                    return true;
                }
            }
            return false;
        });
    }

    /** The flip screen asks who is near the device (B submitted his place) and shows their names. */
    @Test
    public void aFlipFindsANearbyUser() throws Exception {
        users.clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("radar").Latitude(1.2900f).Longitude(103.8500f).build().toByteArray()));
        users.nextToB(129);
        LocationService.getInstance().setSelectedIndex(1);

        flip = Robolectric.buildActivity(BTBuddyFlipActivity.class).setup();
        // the screen is its action bar over the list
        final ListView list = (ListView) ((ViewGroup) ((ViewGroup) flip.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        await("B's name", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.getChildCount() == 1 && "Bob".equals(((TextView) list.getChildAt(0).findViewById(R.id.username)).getText().toString());
        });
    }
}
