package com.zalsabex.ui.view.buzz.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.ui.base.BBBaseActivity;

/**
 * The pictures of a post ("item_id") full size, one page each, opened at "index".
 */
public class BBBuzzImageBrowserSimpleActivity extends BBBaseActivity {

    public static void start(Context context, long itemId, int index) {
        context.startActivity(new Intent(context, BBBuzzImageBrowserSimpleActivity.class).putExtra("item_id", itemId)
                .putExtra("index", index));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BBDailyLifeItemInfo item = DailyLifeManager.getInstance().getItemInfo(getIntent().getLongExtra("item_id", 0));
        if (item == null) {
            finish();
            return;
        }
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new BuzzImagePagerAdapter(item.getReadonlyMediaList()));
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(pager);
    }
}
