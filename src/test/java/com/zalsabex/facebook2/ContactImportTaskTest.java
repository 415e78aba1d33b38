package com.zalsabex.facebook2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.Session;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.UnreadCountManager;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.StandInUsers;
import com.zalsabex.features.ContactManagerTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.facebook.GraphServer;

/**
 * A links its Facebook account (Ana) against the stand-in Graph service and chat server of
 * ContactManagerTest; Ana's friend Ben is B's bound Facebook account, so B is recommended once
 * the friends are imported and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactImportTaskTest {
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
    public void theLinkedAccountsFriendsWhoUseTheAppAreRecommended() throws Exception {
        GraphServer graph = GraphServer.start();
        final String ana = graph.addUser(new JSONObject().put("name", "Ana Lee"));
        String ben = graph.addUser(new JSONObject().put("name", "Ben Ong"));
        graph.addFriends(ana, ben);
        session.server.bindAccount(ContactManagerTest.ACCOUNT_B, "facebook", ben);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Session.openActiveSession(activity, true, null);
        shadowOf(Looper.getMainLooper()).idle();

        // the account screen's Facebook row
        FacebookManager.getInstance().bindExistingAccount();
        StandInUsers.await("the link", () -> AccountBindingManager.getInstance().getBinding("facebook") != null
                && AccountBindingManager.getInstance().getBinding("facebook").getBindStatus() == 1);
        assertEquals(ana, AccountBindingManager.getInstance().getBinding("facebook").getAccountName());

        // what the account screen does once linked
        FacebookSession.fetchFriends(new ContactImportTask(), activity);
        StandInUsers.await("B recommended", () -> UnreadCountManager.getInstance().hasSession("buddy_recommend" + session.userB));
        StandInUsers.await("the friends uploaded", () -> UserDatabaseManager.getFlakeManager().findContactsByState("0", 1).size() == 1);
        assertEquals(ben, UserDatabaseManager.getFlakeManager().findContactsByState("0", 1).get(0).getNumber());
    }
}
