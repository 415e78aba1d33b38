package com.zalsabex.ui.view.buzz.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * A user's Buzz timeline ("user_id" the user).
 */
public class BTBuzzTimeLineActivity extends BBBaseActionActivity {

    public static void start(Context context, int userId) {
        context.startActivity(new Intent(context, BTBuzzTimeLineActivity.class).putExtra("user_id", userId));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTBuzzTimeLineView view = new BTBuzzTimeLineView(this, _getIntParamFromIntent("user_id"));
        view.setId(R.id.content);
        setContentView(view);
    }
}
