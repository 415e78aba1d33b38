package com.veltenex.p.buddy;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltenex.session.BuddyManager;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buddy requests as the profile and recommendation screens send them (BuddyManager.addBuddyRequest,
 * command 101): a user asked is not asked again until he accepts, and a fifth request within half
 * an hour is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyRequestLimiterTest {
    private static final String ACCOUNT_A = "6591230501";
    private static final String ACCOUNT_B = "6591230502";
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB(ACCOUNT_B, "Bob");
        users.loginA(ACCOUNT_A, "Alice");
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    @Test
    public void aUserAskedIsNotAskedAgainUntilHeAccepts() throws Exception {
        assertTrue(BuddyManager.addBuddyRequest(users.userB, "", 0, false));
        assertFalse(BuddyManager.addBuddyRequest(users.userB, "", 0, false));
        // B accepts: A hears of it (command 8)
        users.server.makeBuddies(ACCOUNT_A, ACCOUNT_B);
        await("B's answer", () -> BuddyRequestLimiter.getInstance().canRequest(users.userB));
    }

    @Test
    public void theFifthRequestInHalfAnHourIsRefused() throws Exception {
        for (int i = 0; i < 4; i++) {
            int userId = users.server.addUser("659123051" + i, "User" + i);
            assertTrue(BuddyManager.addBuddyRequest(userId, "", 0, false));
        }
        assertFalse(BuddyManager.addBuddyRequest(users.userB, "", 0, false));
    }
}
