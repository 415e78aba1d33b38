package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.os.Bundle;

import com.zalsabex.ui.view.buddy.add.relate.BTBuddyRelateView;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTBuddyRelateView listing the recommended friends.
 */
public class BTBuddyAddActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTBuddyRelateView view = new BTBuddyRelateView(this);
        view.setActivityType("recommend");
        setContentView(view);
    }
}
