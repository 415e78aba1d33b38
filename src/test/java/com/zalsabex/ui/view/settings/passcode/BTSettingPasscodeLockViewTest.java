package com.zalsabex.ui.view.settings.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltenex.session.FileCacheManager;
import com.veltenex.session.PasscodeManager;
import com.veltenex.ui.view.passcode.BTPasscodeActivity;
import com.zalsabex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BTSettingPasscodeLockViewTest {

    @Before
    public void app() {
    }

    @After
    public void clear() {
        PasscodeManager.getInstance().clear();
        // the next test's splash starts as after a fresh start: not past a passcode, no session
        FileCacheManager.getInstance().setInitialized(false);
        FileCacheManager.getInstance().setPasscodeAuthed(false);
    }

    @Test
    public void aPasscodeSetInTheSettingsIsAskedForOnReturnAndAWrongOneIsRefused() {
        FileCacheManager.getInstance().setInitialized(true);
        ActivityController<BTSettingPasscodeLockActivity> settings =
                Robolectric.buildActivity(BTSettingPasscodeLockActivity.class).setup();
        // the process start arms the lock, but no passcode is set yet: the settings screen stays
        assertEquals(null, shadowOf(settings.get()).getNextStartedActivity());

        settings.get().findViewById(R.id.passcode_checkbox_box).performClick();
        BTPasscodeActivity setScreen = next(settings.get());
        type(setScreen, "1234");
        type(setScreen, "1234");
        assertTrue(setScreen.isFinishing());
        assertTrue(PasscodeManager.getInstance().isPasscodeEnabled());

        // the app goes to the background and comes back
        settings.pause().stop();
        settings.restart().start().resume();
        BTPasscodeActivity lockScreen = next(settings.get());
        type(lockScreen, "9999");
        assertFalse(lockScreen.isFinishing());
        assertTrue(PasscodeManager.getInstance().isLocked());
        assertEquals(lockScreen.getString(R.string.label_passcode_wrong),
                ((TextView) lockScreen.findViewById(R.id.passcode_error)).getText().toString());
        type(lockScreen, "1234");
        assertTrue(lockScreen.isFinishing());
        assertFalse(PasscodeManager.getInstance().isLocked());
    }

    @Test
    public void withTheDelayLockAReturnWithinAMinuteIsNotAskedAndALaterOneIs() {
        FileCacheManager.getInstance().setInitialized(true);
        ActivityController<BTSettingPasscodeLockActivity> settings =
                Robolectric.buildActivity(BTSettingPasscodeLockActivity.class).setup();
        settings.get().findViewById(R.id.passcode_checkbox_box).performClick();
        BTPasscodeActivity setScreen = next(settings.get());
        type(setScreen, "2580");
        type(setScreen, "2580");
        settings.pause().resume();
        settings.get().findViewById(R.id.delay_lock_checkbox_box).performClick();
        assertTrue(PasscodeManager.getInstance().isDelayLockEnabled());

        settings.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        settings.restart().start().resume();
        assertEquals(null, shadowOf(settings.get()).getNextStartedActivity());

        settings.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        settings.restart().start().resume();
        type(next(settings.get()), "2580");
        assertFalse(PasscodeManager.getInstance().isLocked());
    }

    private static BTPasscodeActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BTPasscodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BTPasscodeActivity.class, intent).setup().get();
    }

    private static void type(BTPasscodeActivity screen, String code) {
        ViewGroup keypad = (ViewGroup) screen.findViewById(R.id.passcode_keypad);
        for (char c : code.toCharArray()) {
            for (int row = 0; row < keypad.getChildCount(); row++) {
                ViewGroup line = (ViewGroup) keypad.getChildAt(row);
                for (int col = 0; col < line.getChildCount(); col++) {
                    View key = line.getChildAt(col);
                    if (Character.valueOf(c).equals(key.getTag())) {
                        key.performClick();
                    }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
