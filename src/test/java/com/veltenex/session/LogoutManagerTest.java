package com.veltenex.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.veltenex.orm.main.BBDatabaseHelper;
import com.veltenex.orm.main.UserDatabaseManager;
import com.zalsabex.session.SessionStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutManagerTest {

    @Test
    public void logoutReleasesTheUserDatabaseAfterTheListenersHaveUsedIt() {
        // the stored user's login, as the splash screen does it
        UserDatabaseManager.getInstance().switchUser(7);
        SessionStateManager.getInstance().markLogin();
        BBDatabaseHelper database = UserDatabaseManager.getInstance().database;
        final int[] usersSeen = {-1};
        LogoutListener listener = new LogoutListener() {
            @Override
            public void logout() {
                usersSeen[0] = UserDatabaseManager.getNotificationManager().getOrCreateUserById(5).getUserId();
            }
        };
        LogoutManager.getInstance().addListener(listener);

        LogoutManager.getInstance().performLogout();

        assertEquals(5, usersSeen[0]);
        assertFalse(database.isOpen());
        assertNull(UserDatabaseManager.getInstance().database);
        assertFalse(FileCacheManager.getInstance().isInitialized());
    }
}
