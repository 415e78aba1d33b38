package com.zalsabex.ui.view.chat.create.discussion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Picking one of the user's groups from the chat-create screen (request 1060); the result carries
 * "group_id" and "result_back_to_browser".
 */
public class BTDiscussionListActivity extends BBBaseActionActivity {

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BTDiscussionListActivity.class), 1060);
    }

    public static void startBackToBrowser(Activity activity, boolean backToBrowser) {
        activity.startActivityForResult(new Intent(activity, BTDiscussionListActivity.class)
                .putExtra("back_to_browser", backToBrowser), 1060);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTDiscussionListView view = new BTDiscussionListView(this);
        view.setId(R.id.content);
        view.setIsBackToBrowser(getIntent().getBooleanExtra("back_to_browser", false));
        setContentView(view);
    }
}
