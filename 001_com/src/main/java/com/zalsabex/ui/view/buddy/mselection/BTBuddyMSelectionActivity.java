package com.zalsabex.ui.view.buddy.mselection;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Picks several buddies; the caller's result callback (request 1041) reads "member_list".
 */
public class BTBuddyMSelectionActivity extends BBBaseActionActivity {

    public static void start(Activity activity, int titleId, ArrayList<Integer> selected, boolean includeSelected) {
        Intent intent = new Intent(activity, BTBuddyMSelectionActivity.class);
        intent.putExtra("title", titleId);
        intent.putIntegerArrayListExtra("member_list", selected);
        intent.putExtra("include_selected", includeSelected);
        activity.startActivityForResult(intent, 1041);
    }
}
