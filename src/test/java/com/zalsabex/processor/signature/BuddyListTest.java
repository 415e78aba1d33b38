package com.zalsabex.processor.signature;

import static com.zalsabex.StandInUsers.await;
import com.zalsabex.StandInUsers;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.p.buddy.BuddyCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.chat.ChatServer;

/**
 * The buddy list after login (command 100) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyListTest {
    private static final String ALICE = "6591230011";
    private static final String BOB = "6591230012";

    private StandInUsers users;
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        server = users.server;
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    /** Alice logs in and Bob accepts her buddy request. */
    private int aliceAndBob() throws Exception {
        final int bob = server.addUser(BOB, "Bob");
        users.loginA(ALICE, "Alice");
        server.makeBuddies(ALICE, BOB);
        await("the accepted request", () -> BuddyCache.getInstance().isBuddy(bob));
        return bob;
    }

    @Test
    public void buddyListAfterLoginFillsTheCache() throws Exception {
        int bob = aliceAndBob();
        // a buddy kept from before, whom the server no longer lists
        BuddyCache.getInstance().ensureBuddy(99999);

        BuddyCache.getInstance().requestBuddyList(false);

        await("the buddy list", () -> !BuddyCache.getInstance().isBuddy(99999));
        assertTrue(BuddyCache.getInstance().isBuddy(bob));
        assertFalse(BuddyCache.getInstance().isBuddy(server.getUserId(ALICE)));
    }

    @Test
    public void deletedBuddyLeavesTheCacheWhenTheServerConfirms() throws Exception {
        final int bob = aliceAndBob();

        assertTrue(ProtocolRequests.deleteBuddy(bob));

        await("the removal", () -> !BuddyCache.getInstance().getBuddyIds().contains(bob));
    }

    @Test
    public void buddyStatusFollowsTheBuddysSession() throws Exception {
        // Bob registers from another device and stays online
        users.loginB(BOB, "Bob");
        final int bob = users.userB;
        users.loginA(ALICE, "Alice");
        server.makeBuddies(ALICE, BOB);
        await("the accepted request", () -> BuddyCache.getInstance().isBuddy(bob));

        BuddyCache.getInstance().requestBuddyList(false);
        await("Bob online", () -> BuddyCache.isOnline(bob));

        users.clientB.release();
        await("Bob gone from the server", () -> !server.isOnline(bob));
        // the list asked for above may still come after the server told of Bob leaving: ask again
        BuddyCache.getInstance().requestBuddyList(false);
        await("Bob offline", () -> !BuddyCache.isOnline(bob));
    }
}
