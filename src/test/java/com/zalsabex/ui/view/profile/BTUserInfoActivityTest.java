package com.zalsabex.ui.view.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.FileCacheManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BTUserInfoActivityTest {

    @After
    public void release() {
        UserDatabaseManager.getInstance().release();
    }

    @Test
    public void theProfileShowsTheUserAndOffersToAddAStranger() {
        FileCacheManager.getInstance().setInitialized(true);
        UserDatabaseManager.getInstance().switchUser(42);
        BBUserInfo user = AvatarManager.getInstance().getUserInfo(7);
        user.setName("Ann");
        user.setSignature("out walking");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTUserInfoActivity.class);
        intent.putExtra("user_id", 7);
        Activity activity = Robolectric.buildActivity(BTUserInfoActivity.class, intent).setup().get();
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.nick_name)).getText().toString());
        assertEquals("out walking", ((TextView) activity.findViewById(R.id.profile_signature_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_add_friends).getVisibility());
    }
}
