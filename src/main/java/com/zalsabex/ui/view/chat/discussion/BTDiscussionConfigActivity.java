/*
 * Hosts the discussion settings view, reading the discussion id and session key from the launch
 * extras or, failing that, from saved state.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.Logger;

public class BTDiscussionConfigActivity extends BBBaseActionActivity {

    public static void launch(Activity from, long discussionId, String sessionId) {
        Intent intent = new Intent();
        intent.setClass(from, BTDiscussionConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(BY_GROUP_ID, discussionId);
        bundle.putString(SESSION_ID, sessionId);
        intent.putExtras(bundle);
        // Started for a result with request code 21, so the launching activity receives the
        // outcome.
        from.startActivityForResult(intent, 21);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        // Launch extras take priority; saved state is consulted only when the extras lack the id
        // key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(BY_GROUP_ID)) {
            discussionId = bundle.getLong(BY_GROUP_ID, 0);
            sessionId = bundle.getString(SESSION_ID);
        } else if (savedInstanceState.containsKey(BY_GROUP_ID)) {
            discussionId = savedInstanceState.getLong(BY_GROUP_ID, 0);
            sessionId = savedInstanceState.getString(SESSION_ID);
        }

        // An id of 0 is the default for a missing id, so the activity logs the problem and
        // finishes.
        if (discussionId == 0) {
            Logger.error("no discussion id found in bundle");
            this.finish();
        }

        setContentView(new BTDiscussionConfigView(this, discussionId, sessionId));
    }

    private long discussionId = 0;
    private String sessionId;
    private static final String BY_GROUP_ID = "discussion_id_bundle";
    private static final String SESSION_ID = "sessionid";
}
