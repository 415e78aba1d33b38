/*
 * A list cell that RecentChatAdapter puts first in the recent list when the user's avatar value is
 * 0 or 1 and the nickname is not all digits. Tapping it opens the profile settings screen with a
 * boolean extra named show_avatar_selection set to true.
 */
package com.zalsabex.ui.view.recent;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.R;
import com.zalsabex.ui.view.recent.cell.RecentCell;
import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;

/**
 * this cell will be added to recent chat list to remind user to set avatar
 */
final class AvatarReminderCell extends RecentCell {
    final RecentChatAdapter adapter;

    AvatarReminderCell(RecentChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final int _getViewResId() {
        return R.layout.bt_change_avatar_reminder;
    }

    @Override
    public final void onClick(Context context) {
        Intent intent = new Intent(context, BTSettingProfileActivity.class);
        intent.putExtra("show_avatar_selection", true);
        context.startActivity(intent);
    }


}
