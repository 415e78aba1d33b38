package com.zalsabex.club.ui.home;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The clubs' home screen: the user's clubs.
 */
public class BTClubHomeActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTClubListView(this, false));
    }
}
