package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTBlackListUserView; the edited list comes back to request code 1304.
 */
public class BTBlackListUserActivity extends BBBaseActionActivity {

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BTBlackListUserActivity.class), 1304);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBlackListUserView(this));
    }
}
