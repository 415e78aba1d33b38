package com.zalsabex.ui.view.buzz.post.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.dailylife.CircleManager;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.ui.base.BBBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The circles a post of the user's ("item_id") was shared with.
 */
public class BTBuzzPrivacyListActivity extends BBBaseActivity {

    public static void start(Activity activity, long itemId) {
        activity.startActivity(new Intent(activity, BTBuzzPrivacyListActivity.class).putExtra("item_id", itemId));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BBDailyLifeItemInfo item = DailyLifeManager.getInstance().getItemInfo(getIntent().getLongExtra("item_id", 0));
        List<String> names = new ArrayList<String>();
        if (item != null) {
            CircleManager.getInstance().reload();
            for (Integer circleId : item.getCircleIds()) {
                BBDailyCircleInfo circle = CircleManager.getInstance().getCircle(circleId.intValue());
                if (circle != null) {
                    names.add(circle.getCircleName());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
