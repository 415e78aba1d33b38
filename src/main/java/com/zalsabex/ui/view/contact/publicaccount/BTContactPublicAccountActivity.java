package com.zalsabex.ui.view.contact.publicaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Lists the public (service) accounts the user follows. Started for a result, a tapped account is
 * the answer (its id under BTBuddySelectActivity.KEY_SELECTED_USER_ID).
 */
public class BTContactPublicAccountActivity extends BBBaseActionActivity {

    static final String KEY_SELECTING = "selecting";

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BTContactPublicAccountActivity.class);
        intent.putExtra(KEY_SELECTING, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new PublicAccountListView(this, getIntent().getBooleanExtra(KEY_SELECTING, false)));
    }
}
