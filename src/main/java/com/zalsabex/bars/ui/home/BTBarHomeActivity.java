package com.zalsabex.bars.ui.home;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The forum's home: the app's home screen at its Hive tab, where the forum's threads are.
 */
public class BTBarHomeActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        startActivity(new Intent(this, BTHomeMenuActivity.class).putExtra("_nav", 3));
        finish();
    }
}
