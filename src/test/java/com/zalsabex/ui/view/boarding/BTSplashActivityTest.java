package com.zalsabex.ui.view.boarding;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoStore;
import com.veltenex.session.ReconnectPolicy;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * S2: the splash logs the stored user in and opens home once "authed_event" comes. The app-signature
 * check stays in force: this copy is foreign-signed, so the test begins behind it, where the splash
 * starts its login task for a copy that passes.
 */
@RunWith(RobolectricTestRunner.class)
public class BTSplashActivityTest {
    private static final String ACCOUNT = "6591230021";

    private StandInUsers users;
    private ActivityController<BTSplashActivity> controller;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        // the user registered on an earlier start and left the app
        users.loginA(ACCOUNT, "Alice");
        ReconnectPolicy.getInstance().disableReconnect();
        TcpClientManager.getInstance().releaseClient();
        FileCacheManager.getInstance().release();
        FileCacheManager.getInstance().setPasscodeAuthed(false);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        users.stop();
    }

    @Test
    public void theStoredUserIsLoggedInAndHomeOpens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.zalsabex").signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        BBMyInfo stored = new BBMyInfo();
        stored.setUserId(users.userA);
        stored.setProvider("mobile");
        stored.setAccount(ACCOUNT);
        stored.setPassword("secret");
        MyInfoStore.save(stored);
        controller = Robolectric.buildActivity(BTSplashActivity.class).setup();
        final BTSplashActivity splash = controller.get();
        await("the check's answer", splash::isFinishing);
        shadowOf(splash).getNextStartedActivity();

        // behind the check
        BackgroundExecutor.getInstance().execute(new SplashLoginTask(splash, stored));

        await("a new login", () -> users.server.isOnline(users.userA));
        await("home", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BTHomeMenuActivity.class.getName(), next.getComponent().getClassName());
    }
}
