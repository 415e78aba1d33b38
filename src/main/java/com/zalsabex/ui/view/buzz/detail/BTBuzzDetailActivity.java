package com.zalsabex.ui.view.buzz.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * One post ("item_id") with its comments; a post the device does not hold closes the screen.
 */
public class BTBuzzDetailActivity extends BBBaseActionActivity {

    public static void start(Context context, long itemId) {
        context.startActivity(new Intent(context, BTBuzzDetailActivity.class).putExtra("item_id", itemId));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BBDailyLifeItemInfo item = DailyLifeManager.getInstance().getItemInfo(getIntent().getLongExtra("item_id", 0));
        if (item == null) {
            finish();
            return;
        }
        BTBuzzDetailView view = new BTBuzzDetailView(this, item);
        view.setId(R.id.content);
        setContentView(view);
    }
}
