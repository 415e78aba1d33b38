package com.zalsabex.bars.ui.threads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows the thread list of a bar (BTBarThreadsView). Extras: "bar_id", "from_join" (the user has
 * just joined it), INTENT_KEY_FORCE_CHECK (1: check the bar's info again).
 */
public class BTBarThreadsActivity extends BBBaseActionActivity {

    public static final String INTENT_KEY_FORCE_CHECK = "force_check";

    public static void navigateToThreadActivity(Context context, int barId) {
        context.startActivity(new Intent(context, BTBarThreadsActivity.class).putExtra("bar_id", barId));
    }

    public static void navigateToThreadActivityForceCheckBar(Context context, int barId) {
        context.startActivity(new Intent(context, BTBarThreadsActivity.class).putExtra("bar_id", barId)
                .putExtra(INTENT_KEY_FORCE_CHECK, 1));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBarThreadsView(this, _getIntParamFromIntent("bar_id"),
                getIntent().getBooleanExtra("from_join", false)));
    }
}
