package com.zalsabex.ui.view.buddy.selection;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTBuddySelectionView: the buddy picked comes back under KEY_SELECTED_USER_ID to the
 * request code REQUEST_SELECT_BUDDY.
 */
public class BTBuddySelectActivity extends BBBaseActionActivity {
    public static final int REQUEST_SELECT_BUDDY = 1051;
    public static final String KEY_SELECTED_USER_ID = "selected_user_id";

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuddySelectionView(this));
    }
}
