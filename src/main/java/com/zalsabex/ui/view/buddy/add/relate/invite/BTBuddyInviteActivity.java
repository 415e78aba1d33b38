package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.os.Bundle;

import com.zalsabex.ui.view.buddy.add.relate.BTBuddyRelateView;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTBuddyRelateView listing the friend requests.
 */
public class BTBuddyInviteActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTBuddyRelateView view = new BTBuddyRelateView(this);
        view.setActivityType("invite");
        setContentView(view);
    }
}
