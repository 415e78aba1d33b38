package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.relate.BuddyRelateItem;
import com.veltenex.session.AppPrefs;

/**
 * The row switching the notification of new friend requests; a change goes to the server through
 * "change_buddy_notification_setting".
 */
public class NotificationSettingItem extends BuddyRelateItem {

    public NotificationSettingItem() {
        super(null, null);
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View createView(LayoutInflater inflater, Activity activity) {
        return inflater.inflate(R.layout.buddy_list_item_request_setting_view, null);
    }

    @Override
    public void bindView(View view) {
        CheckBox box = (CheckBox) view;
        box.setOnCheckedChangeListener(null);
        box.setChecked(AppPrefs.getInstance()._getBoolean("new_friend_notification", true));
        box.setOnCheckedChangeListener(new NotificationCheckListener());
    }
}
