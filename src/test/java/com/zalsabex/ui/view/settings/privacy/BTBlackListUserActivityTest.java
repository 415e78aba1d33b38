package com.zalsabex.ui.view.settings.privacy;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.widget.BButton;
import com.veltenex.p.buddy.BuddyCache;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A's blacklist, edited from the privacy settings, against the stand-in chat server (69-71).
 */
@RunWith(RobolectricTestRunner.class)
public class BTBlackListUserActivityTest {
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    private static BButton plusButton(View view) {
        if (view instanceof BButton) {
            return (BButton) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BButton found = plusButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The blacklist screen opened from the privacy settings, once it has the server's list. */
    private static BTBlackListUserView open(Activity privacy) throws Exception {
        privacy.findViewById(R.id.txt_black_list).performClick();
        Intent intent = shadowOf(privacy).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(BTBlackListUserActivity.class, intent).setup().get();
        final BTBlackListUserView view = (BTBlackListUserView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        await("the server's blacklist", () -> view.blackListTask == null);
        return view;
    }

    /** The screen saves the members given and hands them back to the privacy settings. */
    private static void save(Activity privacy, BTBlackListUserView view, List<Integer> members) {
        plusButton(view.blackListGrid).performClick();
        ShadowActivity screen = shadowOf(view.getActivity());
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        screen.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra("member_list", new ArrayList<Integer>(members)));
        view.findViewById(R.id.btn_save).performClick();
        shadowOf(privacy).receiveResult(new Intent(privacy, BTBlackListUserActivity.class), screen.getResultCode(), screen.getResultIntent());
    }

    @Test
    public void aBannedUserIsKeptInTheBlacklistUntilUnbanned() throws Exception {
        users.loginB("6591230052", "Bob");
        users.loginA("6591230051", "Alice");
        final Activity privacy = Robolectric.buildActivity(BTSettingPrivacyActivity.class).setup().get();
        final List<Integer> bob = Arrays.asList(users.userB);

        BTBlackListUserView view = open(privacy);
        assertEquals(Collections.emptyList(), view.blackListGrid.getUserList());
        save(privacy, view, bob);
        await("the ban acknowledged", () -> bob.equals(BuddyCache.getInstance().getBlacklist()));

        // the server keeps it: the list asked for again names Bob, though the app forgot him
        BuddyCache.getInstance().setBlacklist(null);
        view = open(privacy);
        assertEquals(bob, view.blackListGrid.getUserList());

        save(privacy, view, Collections.<Integer>emptyList());
        await("the unban acknowledged", () -> BuddyCache.getInstance().getBlacklist().isEmpty());
        assertEquals(Collections.emptyList(), open(privacy).blackListGrid.getUserList());
    }
}
