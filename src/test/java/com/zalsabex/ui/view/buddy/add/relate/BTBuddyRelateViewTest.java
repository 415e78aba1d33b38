package com.zalsabex.ui.view.buddy.add.relate;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.RequestAddBuddy$Builder;

import com.renvemex.network.client.NetworkClient;
import com.renvemex.network.protocol.TcpPacket;
import com.veltenex.p.buddy.BuddyCache;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A's friend requests screen against the stand-in chat server, B asking to be A's buddy.
 */
@RunWith(RobolectricTestRunner.class)
public class BTBuddyRelateViewTest {
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    /** The position of the requests list's row naming the user, or -1. */
    private static int positionOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView nameView = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.buddyitem_name);
            if (nameView != null && name.equals(nameView.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The row of the requests list naming the user, or null. */
    private static View rowOf(ListView list, String name) {
        int position = positionOf(list, name);
        return position < 0 ? null : list.getAdapter().getView(position, null, list);
    }

    /** A accepts B's request and deletes C's: each leaves the list, and the Friend requests row counts those left. */
    @Test
    public void handledRequestsLeaveTheListAndTheCount() throws Exception {
        users.loginB("6591230045", "Carol");
        NetworkClient clientC = users.clientB;
        users.userB = 0;
        users.loginB("6591230044", "Bob");
        users.loginA("6591230043", "Alice");
        users.clientB.send(new TcpPacket(101, new RequestAddBuddy$Builder().UserId(users.userA).build().toByteArray()));
        clientC.send(new TcpPacket(101, new RequestAddBuddy$Builder().UserId(users.userA).build().toByteArray()));
        ActivityController<BTHomeMenuActivity> home = Robolectric.buildActivity(BTHomeMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 2)).setup();
        final ListView contacts = StandInUsers.findList(home.get().findViewById(android.R.id.content));
        final String requests = home.get().getString(R.string.label_friend_requests);
        await("both requests counted", () -> StandInUsers.listed(contacts, requests) && StandInUsers.listed(contacts, "2"));

        home.pause();
        ActivityController<BTBuddyInviteActivity> screen = Robolectric.buildActivity(BTBuddyInviteActivity.class).setup();
        final ListView list = ((BTBuddyRelateView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0)).listView;
        await("both requests", () -> rowOf(list, "Bob") != null && rowOf(list, "Carol") != null);
        rowOf(list, "Bob").findViewById(R.id.action_btn).performClick();
        await("Bob's request gone, Carol's counted", () -> rowOf(list, "Bob") == null && StandInUsers.listed(contacts, "1"));
        list.getOnItemLongClickListener().onItemLongClick(list, null, positionOf(list, "Carol"), 0);
        StandInUsers.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                screen.get().getString(R.string.label_delete));
        assertNull(rowOf(list, "Carol"));
        assertFalse(StandInUsers.listed(contacts, "1"));

        screen.pause().stop().destroy();
        home.resume();
        await("no requests left", () -> !StandInUsers.listed(contacts, requests));
        home.pause().stop().destroy();
        clientC.release();
    }

    @Test
    public void bobsRequestReachesTheRequestsScreenAndAcceptingMakesThemBuddies() throws Exception {
        users.loginB("6591230042", "Bob");
        users.loginA("6591230041", "Alice");
        BTBuddyInviteActivity screen = Robolectric.buildActivity(BTBuddyInviteActivity.class).setup().get();
        final ListView list = ((BTBuddyRelateView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).listView;

        users.clientB.send(new TcpPacket(101, new RequestAddBuddy$Builder().UserId(users.userA).Message("Hi, it's Bob")
                .build().toByteArray()));
        await("Bob's request", () -> rowOf(list, "Bob") != null);
        View row = rowOf(list, "Bob");
        assertEquals("Hi, it's Bob", ((TextView) row.findViewById(R.id.buddyitem_message)).getText().toString());

        row.findViewById(R.id.action_btn).performClick();
        // the stand-in tells Bob his request was accepted (8), and A has Bob as a buddy
        users.nextToB(8);
        await("Bob a buddy", () -> BuddyCache.getInstance().isBuddy(users.userB));
    }
}
