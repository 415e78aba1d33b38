package com.zalsabex.ui.view.boarding;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoStore;
import com.zalsabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BTBoardingActivityTest {

    @Test
    public void aForeignSignedCopyDoesNotLogInAndShowsThePiratePrompt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.zalsabex").signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        BBMyInfo user = new BBMyInfo();
        user.setUserId(42);
        user.setAccount("6591230009");
        user.setPassword("secret");
        MyInfoStore.save(user);
        // a fresh start: no session open, no passcode just entered
        FileCacheManager.getInstance().setInitialized(false);
        FileCacheManager.getInstance().setPasscodeAuthed(false);

        // the splash leaves the stored user alone and goes to boarding
        ActivityController<BTSplashActivity> splashController = Robolectric.buildActivity(BTSplashActivity.class).setup();
        final BTSplashActivity splash = splashController.get();
        await("the next screen", () -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BTBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(FileCacheManager.getInstance().isInitialized());
        splashController.pause().stop().destroy();

        // boarding's sign up stops at the prompt
        ActivityController<BTBoardingActivity> boardingController = Robolectric.buildActivity(BTBoardingActivity.class, next).setup();
        BTBoardingActivity boarding = boardingController.get();
        boarding.findViewById(R.id.startBtn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView prompt = (TextView) popup.getContentView().findViewById(R.id.menu_title);
        assertEquals(boarding.getString(R.string.bt_pirate_prompt), prompt.getText().toString());
        assertNull(shadowOf(boarding).getNextStartedActivity());
        boardingController.pause().stop().destroy();
    }
}
