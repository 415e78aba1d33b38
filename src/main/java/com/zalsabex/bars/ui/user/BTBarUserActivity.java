package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * A user's forum activity (BTBarUserView). Extra: "user_id".
 */
public class BTBarUserActivity extends BBBaseActionActivity {

    public static void navigate(Context context, int userId) {
        context.startActivity(new Intent(context, BTBarUserActivity.class).putExtra("user_id", userId));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBarUserView(this, _getIntParamFromIntent("user_id")));
    }
}
