package com.zalsabex.ui.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.veltenex.config2.AppConfig;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoStore;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.features.PasswordStateManager;
import com.zalsabex.ui.view.settings.account.BTLinkPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class BTSettingViewTest {
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        // the app is in front as the user logs in (a screen of an earlier test may have left it behind)
        FileCacheManager.getInstance().setActive(true);
        users = new StandInUsers();
        users.loginA("6591230021", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    @Test
    public void logoutWithALinkedPasswordAsksThenLogsTheUserOut() {
        // the stand-in reports the password the user registered with
        ActivityController<BTSettingActivity> controller = Robolectric.buildActivity(BTSettingActivity.class).setup();
        BTSettingActivity settings = controller.get();
        settings.findViewById(R.id.logout_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());

        popup.getContentView().findViewById(R.id.confirm_btn).performClick();
        // the app restarts its process after a logout: here the exit only ends the step
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowLooper.idleMainLooper();
        } catch (SecurityException e) {
            assertEquals("exit 2", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }

        assertTrue(settings.isFinishing());
        assertNull(MyInfoStore.load());
        assertEquals(0, (int) AppConfig.counter);
        assertFalse(FileCacheManager.getInstance().isInitialized());
        controller.pause().stop().destroy();
    }

    @Test
    public void logoutWithoutALinkedPasswordOpensLinkingFirst() {
        PasswordStateManager.getInstance().setHasPassword(false);
        ActivityController<BTSettingActivity> controller = Robolectric.buildActivity(BTSettingActivity.class).setup();
        BTSettingActivity settings = controller.get();
        settings.findViewById(R.id.logout_btn).performClick();

        assertEquals(BTLinkPasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyInfoStore.load() != null);
        controller.pause().stop().destroy();
    }
}
