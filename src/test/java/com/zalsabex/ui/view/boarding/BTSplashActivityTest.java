package com.zalsabex.ui.view.boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veltenex.session.PasscodeManager;
import com.veltenex.session.UiPrefs;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BTSplashActivityTest {
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginA("6591230041", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        PasscodeManager.getInstance().disablePasscode();
        users.stop();
    }

    @Test
    public void afterThePasscodeTheSplashRunsTheUpgradeStepsAndOpensHome() {
        PasscodeManager.getInstance().setPasscode(RuntimeEnvironment.getApplication(), "2468");
        assertTrue(PasscodeManager.getInstance().unlock("2468"));

        BTSplashActivity splash = Robolectric.buildActivity(BTSplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BTHomeMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("home_show_profile_pop", false));
        assertTrue(splash.isFinishing());
        assertEquals(417, UiPrefs.getInstance()._getInt("app_version", 0));
    }
}
