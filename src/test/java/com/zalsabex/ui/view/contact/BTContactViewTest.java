package com.zalsabex.ui.view.contact;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;
import com.zalsabex.ui.view.buddy.add.relate.recommend.BTBuddyAddActivity;
import com.zalsabex.ui.view.contact.publicaccount.BTContactPublicAccountActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.renvemex.network.protocol.TcpPacket;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.BuddyManager;
import com.veltenex.ui.control.BBSearchView;

import Auth.Buddy.C2S.RequestAddBuddy$Builder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The contacts tab of the home screen against the stand-in chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class BTContactViewTest {
    private StandInUsers users;
    private ActivityController<BTHomeMenuActivity> shown;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
    }

    @After
    public void tearDown() throws Exception {
        // the user leaves home, whose contacts tab stops listening
        shown.pause().stop().destroy();
        users.stop();
    }

    /** The last row showing the name: online buddies are listed first, then all from A to Z. */
    private static View rowOf(ListView list, String name) {
        ArrayList<View> found = new ArrayList<View>();
        list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view = found.isEmpty() ? null : found.get(found.size() - 1); view != null; view = (View) view.getParent()) {
            if (view.getParent() == list) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void aBuddyDeletedFromHisRowsPopupLeavesTheList() throws Exception {
        users.loginB("6591230022", "Bob");
        users.loginA("6591230021", "Alice");
        users.server.makeBuddies("6591230021", "6591230022");
        await("the accepted request", () -> BuddyCache.getInstance().isBuddy(users.userB));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 2);
        shown = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup();
        BTHomeMenuActivity home = shown.get();
        final ListView list = findList(home.findViewById(android.R.id.content));
        await("Bob's row", () -> rowOf(list, "Bob") != null);

        View row = rowOf(list, "Bob");
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> delete = new ArrayList<View>();
        popup.getContentView().findViewsWithText(delete, home.getString(R.string.label_delete), View.FIND_VIEWS_WITH_TEXT);
        View item = delete.get(0);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        // the stand-in ends the relation and tells Bob (103)
        users.nextToB(103);
        await("Bob leaving the list", () -> rowOf(list, "Bob") == null);
        assertFalse(BuddyCache.getInstance().isBuddy(users.userB));
        assertEquals(home.getString(R.string.hud_delete_success), ShadowToast.getTextOfLatestToast());
    }

    private static void click(ListView list, String name) {
        View row = rowOf(list, name);
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    private static String started(BTHomeMenuActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /** The "+" opens the add-buddy screen; the rows B's request and a followed account bring open theirs. */
    @Test
    public void theAddButtonAndTheEntryCellsOpenTheirScreens() throws Exception {
        final int news = users.server.addService("Daily News");
        users.loginB("6591230032", "Bob");
        users.loginA("6591230031", "Alice");
        BuddyManager.requestBuddy(news, null);
        users.clientB.send(new TcpPacket(101, new RequestAddBuddy$Builder().UserId(users.userA).build().toByteArray()));
        await("the request and the followed account", () -> BuddyCache.getInstance().isServiceBuddy(news)
                && !BuddyManager.getInstance().getAllExtraBuddies().isEmpty());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 2);
        shown = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup();
        BTHomeMenuActivity home = shown.get();
        final ListView list = findList(home.findViewById(android.R.id.content));
        final String requests = home.getString(R.string.label_friend_requests);
        final String accounts = home.getString(R.string.label_public_accounts);
        await("the entry rows", () -> rowOf(list, requests) != null && rowOf(list, accounts) != null);

        ArrayList<View> add = new ArrayList<View>();
        home.findViewById(android.R.id.content).findViewsWithText(add, home.getString(R.string.title_add_friends),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        add.get(0).performClick();
        assertEquals(BTBuddyAddActivity.class.getName(), started(home));
        click(list, requests);
        assertEquals(BTBuddyInviteActivity.class.getName(), started(home));
        click(list, accounts);
        assertEquals(BTContactPublicAccountActivity.class.getName(), started(home));

        // a search that finds no one, then cancelled, shows the rows again
        BBSearchView search = find(home.findViewById(android.R.id.content), BBSearchView.class);
        search.startSearch();
        find(search, EditText.class).setText("zz");
        await("no one found", () -> rowOf(list, requests) == null);
        search.cancelSearch();
        await("the rows back", () -> rowOf(list, requests) != null && rowOf(list, accounts) != null);
    }

    private static ListView findList(View view) {
        return find(view, ListView.class);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
