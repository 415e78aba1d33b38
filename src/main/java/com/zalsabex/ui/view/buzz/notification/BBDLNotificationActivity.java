package com.zalsabex.ui.view.buzz.notification;

import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The Buzz notifications: comments and ratings on the user's posts and posts he was tagged in.
 */
public class BBDLNotificationActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BBDLNotificationView view = new BBDLNotificationView(this);
        view.setId(R.id.content);
        setContentView(view);
    }
}
