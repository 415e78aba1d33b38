package com.zalsabex.ui.view.contact;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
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
import com.veltenex.bean.BBDiscussion;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.discussion2.DiscussionManager;
import com.renvemex.network.client.NetworkClient;
import com.zalsabex.ui.view.chat.discussion.BTDiscussionConfigActivity;
import com.veltenex.session.BuddyManager;
import com.veltenex.ui.control.BBSearchView;

import Auth.Buddy.C2S.RequestAddBuddy$Builder;
import com.zalsabex.features.ContactManagerTest;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.voice.VoiceCallManager;
import android.provider.ContactsContract;

import Auth.Buddy.C2S.AddBuddyResult$Builder;
import Auth.Buddy.C2S.P2PResponse$Builder;
import Auth.Buddy.S2C.RemoteP2PRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.facebook.GraphServer;
import stubserver.file.FileServer;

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

    private BTHomeMenuActivity openContacts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 2);
        shown = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup();
        return shown.get();
    }

    /** A tap on a buddy's row opens its menu, whose free call reaches him (120); a tap again closes it. */
    @Test
    public void aBuddysRowMenuCallsHim() throws Exception {
        users.loginB("6591230025", "Bob");
        users.loginA("6591230024", "Alice");
        users.server.makeBuddies("6591230024", "6591230025");
        await("Bob online", () -> BuddyCache.getInstance().isBuddy(users.userB) && BuddyCache.isOnline(users.userB));
        BTHomeMenuActivity home = openContacts();
        final ListView list = findList(home.findViewById(android.R.id.content));
        await("Bob's row", () -> rowOf(list, "Bob") != null);

        View menu = ((BTContactBaseItemUIView) rowOf(list, "Bob")).getMenuHost();
        click(list, "Bob");
        assertEquals(View.VISIBLE, menu.getVisibility());
        StandInUsers.clickText(menu, home.getString(R.string.bt_call_free));
        assertEquals(users.userA, ((RemoteP2PRequest) new Wire().parseFrom(users.nextToB(120).getBody(), RemoteP2PRequest.class)).FromId.intValue());
        users.clientB.send(new TcpPacket(115, new P2PResponse$Builder().Action("vc.reject").UserId(users.userA).NeedAck(false)
                .Token("1").Parameter(ByteString.of((users.userB + ".vc.d").getBytes())).build().toByteArray()));
        await("the call ended", () -> !VoiceCallManager.getInstance().isInCall());
        click(list, "Bob");
        assertEquals(View.GONE, menu.getVisibility());
    }

    /** A asks B from B's profile and B accepts (102): Bob is listed under New contacts. */
    @Test
    public void aBuddyWhoAcceptedIsListedUnderNewContacts() throws Exception {
        users.loginB("6591230027", "Bob");
        users.loginA("6591230026", "Alice");
        BTHomeMenuActivity home = openContacts();
        final ListView list = findList(home.findViewById(android.R.id.content));
        ActivityController<BTUserInfoActivity> profile = Robolectric.buildActivity(BTUserInfoActivity.class,
                new Intent(home, BTUserInfoActivity.class).putExtra("user_id", users.userB).putExtra("source", 4)).setup();
        profile.get().findViewById(R.id.btn_add_friends).performClick();
        users.nextToB(101);
        users.clientB.send(new TcpPacket(102, new AddBuddyResult$Builder().UserId(users.userA).Action(3).build().toByteArray()));
        await("Bob under New contacts", () -> rowOf(list, home.getString(R.string.label_new_contacts)) != null && rowOf(list, "Bob") != null);
        profile.pause().stop().destroy();
    }

    /** B's request, then C's, reach A while the tab shows: the Friend requests row comes counting 1, then 2. */
    @Test
    public void requestsArrivingWhileTheTabShowsBringTheRequestsRowAndItsCount() throws Exception {
        users.loginB("6591230035", "Carol");
        NetworkClient clientC = users.clientB;
        users.userB = 0;
        users.loginB("6591230034", "Bob");
        users.loginA("6591230033", "Alice");
        BTHomeMenuActivity home = openContacts();
        final ListView list = findList(home.findViewById(android.R.id.content));
        final String requests = home.getString(R.string.label_friend_requests);
        await("the tab's rows", () -> rowOf(list, home.getString(R.string.bt_tell_a_friend)) != null);
        users.clientB.send(new TcpPacket(101, new RequestAddBuddy$Builder().UserId(users.userA).build().toByteArray()));
        await("the Friend requests row counting 1", () -> counts(list, requests, "1"));
        clientC.send(new TcpPacket(101, new RequestAddBuddy$Builder().UserId(users.userA).build().toByteArray()));
        await("the row counting 2", () -> counts(list, requests, "2"));
        clientC.release();
    }

    /** Whether the row showing the name shows the count too. */
    private static boolean counts(ListView list, String name, String count) {
        ArrayList<View> found = new ArrayList<View>();
        if (rowOf(list, name) != null) {
            rowOf(list, name).findViewsWithText(found, count, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    /** A allows his phone book, which holds B, while the tab shows: the Recommended row comes with the server's answer. */
    @Test
    public void theRecommendedRowComesWithThePhoneBooksAnswer() throws Exception {
        ContactManagerTest.PhoneBook.rows.clear();
        ContactManagerTest.PhoneBook.rows.add(new String[] {"1", "Bob", "+65 9123-0029"});
        Robolectric.setupContentProvider(ContactManagerTest.PhoneBook.class, ContactsContract.AUTHORITY);
        users.loginB("6591230029", "Bob");
        users.loginA("6591230028", "Alice");
        BTHomeMenuActivity home = openContacts();
        final ListView list = findList(home.findViewById(android.R.id.content));
        try {
            home.findViewById(R.id.action_bar_item1_button).performClick();
            await("the Recommended row", () -> rowOf(list, home.getString(R.string.label_recommended_friends)) != null);
        } finally {
            PrivacyLocation.getInstance()._setBoolean("contact", false);
        }
    }

    /** Tell a friend -> Facebook: the post about the app, shared in its dialog, reaches the Graph service. */
    @Test
    public void aFacebookShareFromTellAFriendReachesTheGraphService() throws Exception {
        GraphServer graph = GraphServer.start();
        String ana = graph.addUser(new JSONObject().put("name", "Ana Lee"));
        users.loginA("6591230023", "Alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 2);
        shown = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup();
        BTHomeMenuActivity home = shown.get();
        final ListView list = findList(home.findViewById(android.R.id.content));
        await("the Tell a friend row", () -> rowOf(list, home.getString(R.string.bt_tell_a_friend)) != null);

        click(list, home.getString(R.string.bt_tell_a_friend));
        ArrayList<View> facebook = new ArrayList<View>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(facebook, home.getString(R.string.bt_facebook), View.FIND_VIEWS_WITH_TEXT);
        View item = facebook.get(0);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        await("the share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> share = new ArrayList<View>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(share, "Share", View.FIND_VIEWS_WITH_TEXT);
        share.get(0).performClick();

        GraphServer.Call call = graph.received().get(graph.received().size() - 1);
        assertEquals("DIALOG feed " + ana + " 200", call.method + " " + call.path + " " + call.userId + " " + call.status);
        assertEquals("http://chat.example", call.params.getString("link"));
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

    /** A group A makes with the given members, as the chat-create screen does. */
    private static long group(String title, Integer... members) throws Exception {
        final int before = DiscussionCache.getInstance().getDiscussions().size();
        BBDiscussion group = new BBDiscussion();
        group.setDiscussionId(0L);
        group.setIcon(0L);
        group.setTitle(title);
        DiscussionManager.createDiscussion(group, Arrays.asList(members));
        await(title, () -> DiscussionCache.getInstance().getDiscussions().size() == before + 1);
        long id = 0;
        for (DiscussionHolder holder : DiscussionCache.getInstance().getDiscussions()) {
            id = Math.max(id, holder.getIdValue());
        }
        return id;
    }

    /** The group's settings, as its chat's action bar opens them. */
    private static ActivityController<BTDiscussionConfigActivity> settings(long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("discussion_id_bundle", id);
        return Robolectric.buildActivity(BTDiscussionConfigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTDiscussionConfigActivity.class).putExtras(bundle)).setup();
    }

    /** A saves two groups to his contacts; the Groups cell lists them, opens one's chat, and one left from its settings goes. */
    @Test
    public void theGroupsCellListsTheSavedGroupsOpensOneAndOneLeftGoesAndTheOthersAreTold() throws Exception {
        // the group's avatar is made from its members' pictures on the file server
        FileServer files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        users.loginB("6591230042", "Carol");
        NetworkClient clientC = users.clientB;
        int userC = users.userB;
        users.userB = 0;
        users.loginB("6591230041", "Bob");
        users.loginA("6591230040", "Alice");
        final long three = group("Trio", users.userB, userC);
        final long two = group("Duo", users.userB);
        // the option as each of the server's answers leaves it: the screen's own load may come after the click
        final java.util.List<Long> savedAsTold = new java.util.concurrent.CopyOnWriteArrayList<Long>();
        AnyThreadListener optionTold = new AnyThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                long id = ((DiscussionEvent) event).getDiscussionId();
                savedAsTold.add(DiscussionHolder.fromId(id).isOptionBitFourSet() ? id : -id);
            }
        };
        EventBus2.getInstance().register("discussion_option_update", optionTold);
        for (long id : new long[] {three, two}) {
            ActivityController<BTDiscussionConfigActivity> config = settings(id);
            config.get().findViewById(R.id.save_as_contact).performClick();
            await("saved", () -> savedAsTold.contains(id));
            config.pause().stop().destroy();
        }
        EventBus2.getInstance().unregister("discussion_option_update", optionTold);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 2);
        shown = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup();
        BTHomeMenuActivity home = shown.get();
        final ListView list = findList(home.findViewById(android.R.id.content));
        final String cell = home.getString(R.string.label_groups) + " (2)";
        await("the Groups row", () -> rowOf(list, cell) != null);
        click(list, cell);
        Intent started = shadowOf(home).getNextStartedActivity();
        ActivityController<BTDiscussionContactActivity> screen = Robolectric.buildActivity(BTDiscussionContactActivity.class, started).setup();
        final ListView groups = findList(screen.get().findViewById(android.R.id.content));
        assertEquals(2, groups.getAdapter().getCount());
        assertTrue(StandInUsers.listed(groups, "Trio") && StandInUsers.listed(groups, "Duo"));
        click(groups, "Duo");
        Intent chat = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(two, chat.getLongExtra("userid", -1));
        assertEquals(2, chat.getIntExtra("chat_type", 0));

        ActivityController<BTDiscussionConfigActivity> config = settings(three);
        config.get().findViewById(R.id.delete_discussion).performClick();
        // the dialog holds its callback weakly: a collection meanwhile must not lose the leave
        System.gc();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_btn).performClick();
        // B and C, whose clients share the queue, are told A left (160/6)
        for (int told = 0; told < 2; ) {
            told += users.nextToB(160).getBody()[0] == 6 ? 1 : 0;
        }
        await("Trio leaving the list", () -> groups.getAdapter().getCount() == 1);
        assertFalse(StandInUsers.listed(groups, "Trio"));
        screen.pause().stop().destroy();
        clientC.release();
        files.stop();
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
