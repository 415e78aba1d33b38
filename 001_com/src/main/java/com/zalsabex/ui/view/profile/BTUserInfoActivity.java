package com.zalsabex.ui.view.profile;

import android.content.Context;
import android.content.Intent;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * A user's profile screen, opened for a user id and the source the user was found through.
 */
public class BTUserInfoActivity extends BBBaseActionActivity {

    public static void start(Context context, int userId) {
        start(context, userId, 0);
    }

    public static void start(Context context, int userId, int source) {
        Intent intent = new Intent(context, BTUserInfoActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
}
