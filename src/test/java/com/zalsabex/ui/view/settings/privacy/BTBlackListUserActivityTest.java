package com.zalsabex.ui.view.settings.privacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import Auth.Buddy.S2C.BlackListResponse$Builder;

import com.zalsabex.R;
import com.zalsabex.accountbind.BlackListResponseHandler;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.FileCacheManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BTBlackListUserActivityTest {

    @After
    public void release() {
        UserDatabaseManager.getInstance().release();
    }

    @Test
    public void theBlackListFromTheServerIsShownAndSavedBack() {
        FileCacheManager.getInstance().setInitialized(true);
        UserDatabaseManager.getInstance().switchUser(43);
        Activity activity = Robolectric.buildActivity(BTBlackListUserActivity.class).setup().get();
        byte[] packet = new BlackListResponse$Builder().UserId(Arrays.asList(5, 6)).build().toByteArray();
        new BlackListResponseHandler().handle(packet, packet.length);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(5, 6), shadowOf(activity).getResultIntent().getIntegerArrayListExtra("black_listed"));
    }
}
