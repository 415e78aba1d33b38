package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTBuddyMobileContactView, the phone book's contacts (a row of the add-friends overview).
 */
public class BTBuddyMobileContactActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuddyMobileContactView(this));
    }
}
