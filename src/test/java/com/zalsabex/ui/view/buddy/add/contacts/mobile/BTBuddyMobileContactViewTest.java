package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.features.ContactManagerTest;
import com.zalsabex.ui.view.buddy.add.contacts.item.ImportedContactItem;
import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.orm.main.UserDatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The phone-book screen of A, whose phone book holds B (a user) and C (not a user), against the
 * stand-in server that ContactManagerTest starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BTBuddyMobileContactViewTest {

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
        // the add-friends overview's last row opens the phone book
        BTBuddyNewOptionActivity overview = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        ListView options = (ListView) ((ViewGroup) overview.findViewById(android.R.id.content)).getChildAt(0);
        options.performItemClick(null, options.getCount() - 1, 0);
        Intent opened = shadowOf(overview).getNextStartedActivity();
        assertEquals(BTBuddyMobileContactActivity.class.getName(), opened.getComponent().getClassName());
        BTBuddyMobileContactActivity screen = Robolectric.buildActivity(BTBuddyMobileContactActivity.class, opened).setup().get();
        BTBuddyMobileContactView view = (BTBuddyMobileContactView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        final ListView list = (ListView) view.findViewById(R.id.user_list);
        Button allow = (Button) view.importView.findViewById(R.id.bb_mobile_contact_button);
        assertEquals(View.VISIBLE, view.importView.getVisibility());

        allow.performClick();
        StandInUsers.await("B shown as a user", () -> list.getAdapter().getCount() == 2
                && typeOf(list, "Bob") == 2);
        assertEquals(1, typeOf(list, "Carol"));

        int bob = positionOf(list, "Bob");
        list.performItemClick(list.getAdapter().getView(bob, null, list), bob, 0);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(BTUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(session.userB, profile.getIntExtra("user_id", 0));
        assertTrue(view.m_actionBar.isSearchBoxShown());
    }

    /** A row tapped after its contact left the store opens the contact the row shows. */
    @Test
    public void aTappedRowOpensItsContactThoughTheStoredContactsChanged() throws Exception {
        BTBuddyMobileContactActivity screen = Robolectric.buildActivity(BTBuddyMobileContactActivity.class).setup().get();
        BTBuddyMobileContactView view = (BTBuddyMobileContactView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        final ListView list = (ListView) view.findViewById(R.id.user_list);
        view.importView.findViewById(R.id.bb_mobile_contact_button).performClick();
        StandInUsers.await("B shown as a user", () -> typeOf(list, "Bob") == 2);

        int bob = positionOf(list, "Bob");
        UserDatabaseManager.getFlakeManager().deleteContacts(
                Collections.singletonList(((ImportedContactItem) list.getAdapter().getItem(bob)).getContact()));
        list.performItemClick(list.getAdapter().getView(bob, null, list), bob, 0);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(session.userB, profile.getIntExtra("user_id", 0));
    }

    private static int positionOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ImportedContactItem) list.getAdapter().getItem(i)).getContact().getDisplayname())) {
                return i;
            }
        }
        return -1;
    }

    private static int typeOf(ListView list, String name) {
        int position = positionOf(list, name);
        return position < 0 ? -1 : ((ImportedContactItem) list.getAdapter().getItem(position)).getType();
    }
}
