package com.zalsabex.ui.view.recent;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.R;
import com.zalsabex.ui.view.recent.cell.RecentCell;
import com.zalsabex.ui.view.settings.profile.BTChangeIDActivity;

/**
 * this cell will be added to recent chat list to remind user to change zalsabex id
 */
final class ChangeIdReminderCell extends RecentCell {
    final RecentChatAdapter adapter;

    ChangeIdReminderCell(RecentChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final int _getViewResId() {
        return R.layout.bt_change_beetalkid_reminder;
    }

    @Override
    public final void onClick(Context context) {
        // Opens the change-ID screen. RecentChatAdapter.reset adds this cell only when the
        // nickname is all digits.
        Intent intent = new Intent(context, BTChangeIDActivity.class);
        context.startActivity(intent);
    }


}
