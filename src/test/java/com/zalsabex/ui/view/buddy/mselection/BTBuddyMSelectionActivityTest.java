package com.zalsabex.ui.view.buddy.mselection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.FileCacheManager;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BTBuddyMSelectionActivityTest {

    @After
    public void release() {
        UserDatabaseManager.getInstance().release();
    }

    @Before
    public void buddies() {
        FileCacheManager.getInstance().setInitialized(true);
        UserDatabaseManager.getInstance().switchUser(41);
        String[] names = {"Ann", "Bob", "Cid"};
        for (int i = 0; i < names.length; i++) {
            BBUserInfo user = AvatarManager.getInstance().getUserInfo(i + 1);
            user.setName(names[i]);
            BuddyCache.getInstance().addBuddy(i + 1);
        }
    }

    private Activity pick(ArrayList<Integer> users, boolean exclude, int... rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTBuddyMSelectionActivity.class);
        intent.putExtra("title", R.string.label_select_contacts);
        intent.putIntegerArrayListExtra("user_list", users);
        intent.putExtra("exclude", exclude);
        Activity activity = Robolectric.buildActivity(BTBuddyMSelectionActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        for (int row : rows) {
            list.performItemClick(null, row, 0);
        }
        activity.findViewById(R.id.confirm_btn).performClick();
        return activity;
    }

    @Test
    public void theUsersHandedInArePickedAndComeBackWithTheNewPicks() {
        // Ann is row 0; user 9, no buddy, stays picked though it is not listed.
        Activity activity = pick(new ArrayList<Integer>(Arrays.asList(2, 9)), false, 0);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList(2, 9, 1), shadow.getResultIntent().getIntegerArrayListExtra("member_list"));
    }

    @Test
    public void excludedUsersAreNotListedAndATappedRowTwiceIsUnpicked() {
        // Bob is left out: Ann row 0, Cid row 1.
        Activity activity = pick(new ArrayList<Integer>(Arrays.asList(2)), true, 0, 1, 0);
        assertEquals(2, ((ListView) activity.findViewById(R.id.list_view)).getCount());
        assertEquals(Arrays.asList(3), shadowOf(activity).getResultIntent().getIntegerArrayListExtra("member_list"));
    }
}
