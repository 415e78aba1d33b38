package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.veltenex.ui.base.BBBaseActivity;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.features.ContactManagerTest;
import com.zalsabex.ui.view.buddy.add.contacts.item.ContactInfo2;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone-book screen of A, whose phone book holds B (a user) and C (not a user), against the
 * stand-in server that ContactManagerTest starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BTBuddyMobileContactViewTest {

    /** A screen showing the phone-book contacts. */
    public static class ContactsScreen extends BBBaseActivity {
        BTBuddyMobileContactView view;

        @Override
        protected void _onUIBuild(Bundle savedInstanceState) {
            super._onUIBuild(savedInstanceState);
            view = new BTBuddyMobileContactView(this);
            setContentView(view);
        }
    }

    private final ContactManagerTest session = new ContactManagerTest();

    @Before
    public void setUp() throws Exception {
        session.setUp();
    }

    @After
    public void tearDown() throws Exception {
        session.tearDown();
    }

    @Test
    public void allowingTheImportListsTheContactsWithTheUsersAmongThemOpeningTheirProfile() throws Exception {
        final ContactsScreen screen = Robolectric.buildActivity(ContactsScreen.class).setup().get();
        final ListView list = (ListView) screen.view.findViewById(R.id.user_list);
        Button allow = (Button) screen.view.importView.findViewById(R.id.bb_mobile_contact_button);
        assertEquals(View.VISIBLE, screen.view.importView.getVisibility());

        allow.performClick();
        StandInUsers.await("B shown as a user", () -> list.getAdapter().getCount() == 2
                && typeOf(list, "Bob") == 2);
        assertEquals(1, typeOf(list, "Carol"));

        int bob = positionOf(list, "Bob");
        list.performItemClick(list.getAdapter().getView(bob, null, list), bob, 0);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(BTUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(session.userB, profile.getIntExtra("user_id", 0));
        assertTrue(screen.view.m_actionBar.isSearchBoxShown());
    }

    private static int positionOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ContactInfo2) list.getAdapter().getItem(i)).getContact().getDisplayname())) {
                return i;
            }
        }
        return -1;
    }

    private static int typeOf(ListView list, String name) {
        int position = positionOf(list, name);
        return position < 0 ? -1 : ((ContactInfo2) list.getAdapter().getItem(position)).getType();
    }
}
