/*
 * Opens the chat-options screen for one buddy. start() packs the user id and session id into the
 * intent under "userid" and "sessionid", and _onUIBuild reads them back and installs the config
 * view.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.Logger;

public class BTBuddyChatConfigActivity extends BBBaseActionActivity {
    private int userId = 0;
    private String sessionId = null;
    
    /**
     * The keys written here must match the ones _onUIBuild reads, or the screen will close at once
     * because the id resolves to 0.
     */
    public static void start(final Context context, final int userId, final String session_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("userid", userId);
        bundle.putString("sessionid", session_id);
        context.startActivity(
                new Intent()
                .setClass(context, BTBuddyChatConfigActivity.class)
                .putExtras(bundle)
        );
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstantState) {
        super._onUIBuild(savedInstantState);

        Bundle bundle = this.getIntent().getExtras();
        // Intent extras take priority; the saved instance state is consulted only when the extras
        // are absent or lack "userid".
        if (null != bundle && bundle.containsKey("userid")) {
            userId = bundle.getInt("userid");
            sessionId = bundle.getString("sessionid");
        } else {
            if (savedInstantState.containsKey("userid")) {
                userId = savedInstantState.getInt("userid");
                sessionId = savedInstantState.getString("sessionid");
            }
        }

        // Zero serves as "no user", because the field starts at 0 and a value is read only when
        // the key is present.
        if (userId == 0) {
            Logger.log("no user id found in bundle");
            finish();
            return;
        }

        setContentView(new BTBuddyChatConfigView (this, userId, sessionId));
    }
}
