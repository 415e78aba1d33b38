package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Writes a new thread in a bar (BTBarComposeView). Extra: "bar_id".
 */
public class BTBarComposeActivity extends BBBaseActionActivity {

    public static void navigateToNewThread(Context context, int barId) {
        context.startActivity(new Intent(context, BTBarComposeActivity.class).putExtra("bar_id", barId));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBarComposeView(this, _getIntParamFromIntent("bar_id")));
    }
}
