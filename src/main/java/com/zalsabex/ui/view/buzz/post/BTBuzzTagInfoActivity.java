package com.zalsabex.ui.view.buzz.post;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.base.BBBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The users tagged in a post ("item_id"; router "BUZZ_TAG_INFO_ACTIVITY").
 */
public class BTBuzzTagInfoActivity extends BBBaseActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BBDailyLifeItemInfo item = DailyLifeManager.getInstance().getItemInfo(getIntent().getLongExtra("item_id", 0));
        List<String> names = new ArrayList<String>();
        if (item != null && item.getMentionUserIds() != null) {
            for (Integer userId : item.getMentionUserIds()) {
                names.add(AvatarManager.getInstance().getUserInfo(userId.intValue()).getDisplayName());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
