package com.zalsabex.ui.view.hive;

import static com.zalsabex.StandInUsers.await;
import static com.zalsabex.StandInUsers.listed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The Hive tab and the forum against the stand-in chat server: A is this app in Thailand, where
 * the forum is open; B owns a bar with two threads, one of them liked and answered.
 */
@RunWith(RobolectricTestRunner.class)
public class HiveTest {
    private StandInUsers users;
    private BTHomeMenuActivity home;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6681230052", "Bob");
        users.loginA("6681230051", "Alice");
        users.server.bars.createBar(7, "Cats", "All about cats", users.userB);
        long quiet = users.server.bars.addThread(7, users.userB, "Quiet cats", "They sleep all day");
        users.server.bars.addPost(quiet, users.userB, "And all night");
        users.server.bars.addThread(7, users.userB, "Loud cats", "They sing at dawn");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 4);
        home = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    @Test
    public void theHiveListsTheRecommendedThreads() throws Exception {
        final ListView list = (ListView) home.findViewById(R.id.hive_list_view);
        await("the recommended threads", () -> listed(list, "Quiet cats") && listed(list, "Loud cats"));
    }

    @Test
    public void aThreadWithNoLikesOpensWithItsFloors() throws Exception {
        final ListView hive = (ListView) home.findViewById(R.id.hive_list_view);
        await("the recommended threads", () -> listed(hive, "Quiet cats"));
        ArrayList<View> rows = new ArrayList<View>();
        hive.findViewsWithText(rows, "Quiet cats", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(BTBarPostsActivity.class.getName(), opened.getComponent().getClassName());
        BTBarPostsActivity thread = Robolectric.buildActivity(BTBarPostsActivity.class, opened).setup().get();
        final ListView floors = StandInUsers.findList(thread.findViewById(android.R.id.content));
        await("the thread's floors", () -> listed(floors, "They sleep all day") && listed(floors, "And all night"));
    }
}
