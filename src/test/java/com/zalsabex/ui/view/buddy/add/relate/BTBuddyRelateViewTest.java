package com.zalsabex.ui.view.buddy.add.relate;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.RequestAddBuddy$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.veltenex.p.buddy.BuddyCache;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    /** The row of the requests list naming the user, or null. */
    private static View rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView nameView = (TextView) row.findViewById(R.id.buddyitem_name);
            if (nameView != null && name.equals(nameView.getText().toString())) {
                return row;
            }
        }
        return null;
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
