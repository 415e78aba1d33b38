package com.zalsabex.club;

import static com.zalsabex.StandInUsers.await;
import static com.zalsabex.StandInUsers.findList;
import static com.zalsabex.StandInUsers.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renvemex.network.protocol.TcpPacket;
import com.sellevel.discussion.C2S.InviteMember$Builder;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.lookaround.BTLookAroundView;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyActivity;
import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;
import com.zalsabex.update.AppUpdateManager;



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
import java.util.Collections;
import java.util.List;

/**
 * The user's clubs and the clubs around him, A being this app and the clubs set up on the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubsTest {
    private StandInUsers users;
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();
    private long club1;
    private long club2;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6591250002", "Bob");
        users.loginA("6591250001", "Alice");
        // the app's singletons outlive a test: each starts from an empty club store
        DatabaseManager.getInstance().getClubMemberDao().getDao().deleteBuilder().delete();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        LocationService.getInstance().setSelectedIndex(0);
        users.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Bob's two clubs take A in; A's app starts again (a login) and asks for its clubs. */
    private void joinTwoClubsAndLogInAgain() throws Exception {
        club1 = users.server.addClub(users.userB, users.userA);
        club2 = users.server.addClub(users.userB, users.userA);
        users.server.dropConnections();
        await("A's clubs", () -> new ClubAPI().getAllClubIds().size() == 2);
    }

    @Test
    public void theContactsCountTheClubsAStartsInAndLoses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 2);
        final ListView list = findList(open(BTHomeMenuActivity.class, intent).findViewById(android.R.id.content));
        await("the Clubs cell", () -> listed(list, "Clubs"));
        assertFalse(listed(list, "Clubs ("));

        joinTwoClubsAndLogInAgain();
        await("Clubs (2)", () -> listed(list, "Clubs (2)"));

        // Bob, the owner, removes A from his first club
        users.loginB("6591250002", "Bob");
        byte[] remove = new InviteMember$Builder().DiscussionId(club1).Members(Collections.singletonList(users.userA)).build().toByteArray();
        byte[] body = new byte[remove.length + 1];
        body[0] = 27;
        System.arraycopy(remove, 0, body, 1, remove.length);
        users.clientB.send(new TcpPacket(162, body));
        await("Clubs (1)", () -> listed(list, "Clubs (1)"));
    }

    @Test
    public void aClubPickedForANewChatOpensItsChat() throws Exception {
        Intent create = new Intent(RuntimeEnvironment.getApplication(), BTChatCreateActivity.class)
                .putExtra("is_forwarding", 0).putExtra("exclude_buddy_id", -1).putExtra("only_discussions", false);
        assertEquals(View.GONE, open(BTChatCreateActivity.class, create).findViewById(R.id.import_club).getVisibility());

        joinTwoClubsAndLogInAgain();
        Activity chatCreate = open(BTChatCreateActivity.class, create);
        chatCreate.findViewById(R.id.import_club).performClick();
        Intent pick = shadowOf(chatCreate).getNextStartedActivityForResult().intent;
        assertEquals(BTClubHomeActivity.class.getName(), pick.getComponent().getClassName());

        Activity home = open(BTClubHomeActivity.class, pick);
        shadowOf(home).setCallingActivity(new ComponentName(chatCreate, BTChatCreateActivity.class));
        ListView clubs = findList(home.findViewById(android.R.id.content));
        assertTrue(listed(clubs, "Club " + club1) && listed(clubs, "Club " + club2) && listed(clubs, "2 members"));
        clubs.performItemClick(null, 1, 1);
        assertTrue(home.isFinishing());
        shadowOf(chatCreate).receiveResult(pick, shadowOf(home).getResultCode(), shadowOf(home).getResultIntent());

        Intent chat = shadowOf(chatCreate).getNextStartedActivity();
        assertEquals(BTChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(club2, chat.getLongExtra("userid", 0));
        assertEquals(5, chat.getIntExtra("chat_type", 0));
    }

    @Test
    public void lookAroundShowsTheTwoNearestClubsAndTheirScreenOpensOne() throws Exception {
        joinTwoClubsAndLogInAgain();
        long far = users.server.addClub(users.userA);
        users.server.setClubPlace(club1, 1.3000, 103.8500, "Orchard");
        users.server.setClubPlace(club2, 1.2900, 103.8500, "Raffles Place");
        users.server.setClubPlace(far, 1.4400, 103.8000, "Woodlands");
        // three users around the device (Singapore, 1.2897, 103.8501): the clubs' row comes third
        for (String account : new String[] {"6591250003", "6591250004", "6591250005"}) {
            users.userB = 0;
            users.loginB(account, "User " + account);
            users.submitPlace(users.clientB, 1.2950f, 103.8500f);
        }
        LocationService.getInstance().setSelectedIndex(1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 0);
        final ListView list = findList(StandInUsers.find(open(BTHomeMenuActivity.class, intent).getWindow().getDecorView(), BTLookAroundView.class));
        await("the clubs row", () -> listed(list, "Club " + club2) && listed(list, "Club " + club1));
        assertTrue(listed(list, "Raffles Place") && !listed(list, "Club " + far));

        View row = null;
        for (int i = 0; row == null; i++) {
            View view = list.getAdapter().getView(i, null, list);
            ArrayList<View> found = new ArrayList<View>();
            view.findViewsWithText(found, "Orchard", View.FIND_VIEWS_WITH_TEXT);
            row = found.isEmpty() ? null : view;
        }
        row.performClick();
        Intent around = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BTClubLookAroundActivity.class.getName(), around.getComponent().getClassName());
        Activity clubs = open(BTClubLookAroundActivity.class, around);
        ListView found = findList(clubs.findViewById(android.R.id.content));
        assertEquals(2, found.getCount());
        assertTrue(listed(found, "Raffles Place · 2 members"));
        found.performItemClick(null, 0, 0);
        Intent chat = shadowOf(clubs).getNextStartedActivity();
        assertEquals(club2, chat.getLongExtra("userid", 0));
    }

    @Test
    public void hidingTheClubsIsKeptByTheServerAndTheProfileListsThem() throws Exception {
        Activity privacy = open(BTSettingPrivacyActivity.class, new Intent());
        assertEquals(View.GONE, privacy.findViewById(R.id.switch_club_stats_area).getVisibility());

        joinTwoClubsAndLogInAgain();
        privacy = open(BTSettingPrivacyActivity.class, new Intent());
        privacy.findViewById(R.id.switch_club_stats_area).performClick();
        await("the server's answer", () -> AppUpdateManager.getInstance()._getBoolean("CLUB_HIDE", false));
        assertEquals(Boolean.TRUE, users.server.getSetting("6591250001", "hide_club"));
        assertEquals(privacy.getString(R.string.label_configuration_saved), ShadowToast.getTextOfLatestToast());

        View profile = open(BTSettingProfileActivity.class, new Intent()).findViewById(R.id.user_club);
        ArrayList<View> rows = new ArrayList<View>();
        profile.findViewsWithText(rows, "Club " + club1, View.FIND_VIEWS_WITH_TEXT);
        profile.findViewsWithText(rows, "Club " + club2, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, rows.size());
    }
}
