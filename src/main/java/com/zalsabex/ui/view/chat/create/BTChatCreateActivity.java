/*
 * Hosts BTChatCreateView, where the user picks buddies to start a chat, forward to, or send a
 * shared link to. Each of the four static starters writes the same extras with different values;
 * only start uses a result request (code 77). _onUIBuild merges saved instance state with the
 * intent extras, builds the view from the merged flags, and passes along any excluded buddy.
 * onDestroy releases the view before the activity itself is torn down.
 */
package com.zalsabex.ui.view.chat.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;

public class BTChatCreateActivity extends BBBaseActionActivity {
    private BTChatCreateView chatView;

    public static void start(final Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BTChatCreateActivity.class);
        intent.putExtra("is_forwarding", 1);
        intent.putExtra("exclude_buddy_id", -1);
        intent.putExtra("only_discussions", false);
        // 77 is also the request code that BTChatCreateView registers a ForwardResultHandler for.
        activity.startActivityForResult(intent, 77);
    }

    /**
     * Same as start, but adds back_to_browser and starts without asking for a result.
     */
    public static void startWithBrowserReturn(final Activity activity, final boolean isReturnBrowser) {
        Intent intent = new Intent();
        intent.setClass(activity, BTChatCreateActivity.class);
        intent.putExtra("is_forwarding", 1);
        intent.putExtra("exclude_buddy_id", -1);
        intent.putExtra("only_discussions", false);
        intent.putExtra("back_to_browser", isReturnBrowser);
        activity.startActivity(intent);
    }

    public static void startDiscussionsOnly(final Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BTChatCreateActivity.class);
        intent.putExtra("is_forwarding", 1);
        intent.putExtra("exclude_buddy_id", -1);
        intent.putExtra("only_discussions", true);
        activity.startActivity(intent);
    }

    /**
     * The only starter that turns forwarding off (is_forwarding 0) and passes a real buddy id to
     * exclude.
     */
    public static void startExcluding(final Activity activity, final Integer excludeBuddyId) {
        Intent intent = new Intent();
        intent.setClass(activity, BTChatCreateActivity.class);
        intent.putExtra("is_forwarding", 0);
        intent.putExtra("exclude_buddy_id", excludeBuddyId);
        intent.putExtra("only_discussions", false);
        activity.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(android.os.Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        // -1 and false mean "not set". Saved state wins, and intent extras fill whatever is still
        // unset. A restored bundle without a key gives -1, which counts as unset.
        int forwarding = -1;
        int excludeBuddyId = -1;
        boolean onlyDiscussions = false;
        boolean backToBrowser = false;
        if (savedInstanceState != null) {
            forwarding = savedInstanceState.getInt("is_forwarding", -1);
            excludeBuddyId = savedInstanceState.getInt("exclude_buddy_id", -1);
            onlyDiscussions = savedInstanceState.getBoolean("only_discussions");
            backToBrowser = savedInstanceState.getBoolean("back_to_browser", false);
        }
        if (forwarding == -1) {
            // getInt without a default gives 0 when the extra is missing, so a missing
            // is_forwarding reads as "not forwarding".
            forwarding = getIntent().getExtras().getInt("is_forwarding");
        }
        if (excludeBuddyId == -1) {
            excludeBuddyId = getIntent().getExtras().getInt("exclude_buddy_id");
        }
        // A saved false cannot be told apart from a missing key, so the intent is checked whenever
        // the saved value is false; for example, a saved false with an extra of true gives true.
        if (!onlyDiscussions) {
            onlyDiscussions = getIntent().getExtras().getBoolean("only_discussions");
        }
        if (!backToBrowser) {
            backToBrowser = getIntent().getExtras().getBoolean("back_to_browser", false);
        }
        // The excludedBuddy flag is true exactly when an exclude id other than -1 was resolved.
        chatView = new BTChatCreateView(this, forwarding == 1, excludeBuddyId == -1 ? false : true, onlyDiscussions, backToBrowser);
        if (excludeBuddyId != -1) {
            ArrayList<Integer> list = new ArrayList<Integer>();
            list.add(excludeBuddyId);
            chatView.setExcludeBuddyList(list);
        }
        setContentView(chatView);
    }

    @Override
    protected void onDestroy() {
        // Lets the view release its own resources and drops the reference before super.onDestroy
        // runs.
        if(chatView!=null) {
            chatView.onDestroy();
            chatView = null;
        }
        super.onDestroy();
    }
}
