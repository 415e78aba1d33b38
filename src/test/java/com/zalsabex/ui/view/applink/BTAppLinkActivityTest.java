package com.zalsabex.ui.view.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.veltenex.session.MyInfoManager;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.zalsabex.ui.view.buzz.BTBuzzActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * App links (S7) open the screen they name and close.
 */
@RunWith(RobolectricTestRunner.class)
public class BTAppLinkActivityTest {

    private static Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        BTAppLinkActivity activity = Robolectric.buildActivity(BTAppLinkActivity.class, view).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        MyInfoManager.getInstance().reset();
    }

    @Test
    public void eachLinkOpensItsScreen() {
        // the user's phone region decides whether the forums (and so the buzz screen) are on
        MyInfoManager.getInstance().setAccount("6591230011");
        assertEquals(BTBuddyRadarActivity.class.getName(), open("zalsabex://applink/radar?from=share").getComponent().getClassName());
        assertEquals(BTClubHomeActivity.class.getName(), open("zalsabex://applink/club/home").getComponent().getClassName());
        // forums are off in Singapore: the buzz link opens the home's buzz tab
        Intent buzz = open("zalsabex://applink/buzz/home");
        assertEquals(BTHomeMenuActivity.class.getName(), buzz.getComponent().getClassName());
        assertEquals(3, buzz.getIntExtra("_nav", -1));
        MyInfoManager.getInstance().setAccount("66812345678");
        assertEquals(BTBuzzActivity.class.getName(), open("zalsabex://applink/buzz/home").getComponent().getClassName());
        assertEquals(BTSplashActivity.class.getName(), open("zalsabex://applink/unknown").getComponent().getClassName());
    }
}
