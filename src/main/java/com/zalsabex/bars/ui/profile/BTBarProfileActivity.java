package com.zalsabex.bars.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows a bar's profile (BTBarProfileView). Extra: "bar_id".
 */
public class BTBarProfileActivity extends BBBaseActionActivity {

    public static void navigate(Context context, int barId) {
        context.startActivity(new Intent(context, BTBarProfileActivity.class).putExtra("bar_id", barId));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBarProfileView(this, _getIntParamFromIntent("bar_id")));
    }
}
