package com.zalsabex.ui.view.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTUserInfoView, a user's profile. Extras: user_id and source (where the user was found,
 * handed on with a friend request; 0 for none).
 */
public class BTUserInfoActivity extends BBBaseActionActivity {

    public static void start(Context context, int userId) {
        start(context, userId, 0);
    }

    public static void start(Context context, int userId, int source) {
        Intent intent = new Intent(context, BTUserInfoActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTUserInfoView(this, getIntent().getIntExtra("user_id", 0), getIntent().getIntExtra("source", 0)));
    }
}
