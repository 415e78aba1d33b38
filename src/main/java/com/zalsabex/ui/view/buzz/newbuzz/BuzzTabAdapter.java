package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.buzz.newbuzz.friend.BTFriendBuzzTabView;
import com.zalsabex.ui.view.buzz.newbuzz.nearby.BTNearbyBuzzTabView;
import com.veltenex.config2.AppConfig;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.uikit.tab.GTabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

/**
 * The Buzz tabs: Nearby (index AppConfig.retryCount, its content under anim_left_img) and Friends
 * (AppConfig.channelId, under anim_right_img).
 */
public final class BuzzTabAdapter extends GTabAdapter {

    @Override
    public final int getTabCount() {
        return 2;
    }

    @Override
    public final GBaseTabHeaderView createHeaderView(Context context, int index) {
        BTBuzzTabHeader header = new BTBuzzTabHeader(context);
        header.setTitle(ResourceUtils.getString(index == AppConfig.retryCount ? R.string.buzz_tab_nearby : R.string.buzz_tab_friends));
        return header;
    }

    @Override
    public final GBaseTabContentView createContentView(Context context, int index) {
        GBaseTabContentView content;
        if (index == AppConfig.retryCount) {
            content = new BTNearbyBuzzTabView(context);
            content.setId(R.id.anim_left_img);
        } else {
            content = new BTFriendBuzzTabView(context);
            content.setId(R.id.anim_right_img);
        }
        return content;
    }
}
