package com.zalsabex.ui.view.buddy.mselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;

/**
 * Hosts BTBuddyMSelectionView. Extras: title (a string id), user_list, exclude. The picks come
 * back to request code 1041.
 */
public class BTBuddyMSelectionActivity extends BBBaseActionActivity {

    public static void start(Activity activity, int titleRes, ArrayList<Integer> users, boolean exclude) {
        Intent intent = new Intent(activity, BTBuddyMSelectionActivity.class);
        intent.putExtra("title", titleRes);
        intent.putIntegerArrayListExtra("user_list", users);
        intent.putExtra("exclude", exclude);
        activity.startActivityForResult(intent, 1041);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Intent intent = getIntent();
        setContentView(new BTBuddyMSelectionView(this, intent.getIntExtra("title", 0),
                intent.getIntegerArrayListExtra("user_list"), intent.getBooleanExtra("exclude", false)));
    }
}
