package com.zalsabex.ui.view.buddy.flip;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The flip screen, opened from the Look Around menu: it hosts BTBuddyFlipView.
 */
public class BTBuddyFlipActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuddyFlipView(this));
    }
}
