package com.zalsabex.ui.view.contact.publicaccount;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.BuddyManager;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The public-account list (P2) against the stand-in server's public accounts (132-135).
 */
@RunWith(RobolectricTestRunner.class)
public class BTContactPublicAccountActivityTest {
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    private static ListView openList() {
        BTContactPublicAccountActivity activity = Robolectric.buildActivity(BTContactPublicAccountActivity.class).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return ((PublicAccountListView) content.getChildAt(0)).m_view;
    }

    private static int followed() {
        List<BBBuddyIdInfo> services = new ArrayList<BBBuddyIdInfo>();
        BuddyCache.getInstance().getServiceBuddies(services);
        return services.size();
    }

    /** Following (132, answered 133, then the list 134/135) shows the account; unfollowing (133/134) drops it. */
    @Test
    public void theListShowsTheFollowedAccountUntilUnfollowed() throws Exception {
        final int news = users.server.addService("Daily News");
        users.server.addService("Weather");
        users.loginA("6591230011", "Alice");
        assertEquals(0, openList().getAdapter().getCount());

        BuddyManager.requestBuddy(news, null);
        await("the followed account", () -> followed() == 1
                && "Daily News".equals(AvatarManager.getInstance().getUserInfo(news).getDisplayName()));
        ListView list = openList();
        assertEquals(1, list.getAdapter().getCount());
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.nameID);
        assertEquals("Daily News", name.getText().toString());

        ProtocolRequests.sendRemoveRequest(news, null);
        await("the account dropped", () -> followed() == 0);
        assertEquals(0, openList().getAdapter().getCount());
    }
}
