/*
 * Run on a background executor from BTRecentChatView.onShow. It adds up recent message counts from
 * the buddy, sticker and club chat stores, and when the sum is above 30 it sets
 * do_not_disturb_banner to 1, which a later onShow turns into a banner.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.UiPrefs;

final class DoNotDisturbCheckTask implements Runnable {
    final BTRecentChatView view;

    DoNotDisturbCheckTask(BTRecentChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // messages received during the last hour
        if(UserDatabaseManager.getBuddyManager().getMessageCountInTime(3600)
                + UserDatabaseManager.getStickerManager().getMessageCountInTime(3600)
                + DatabaseManager.getInstance().getClubChatInfoDao().getMessageCountInTime(3600) > 30) {
            // Strictly above 30: counts of 20, 5 and 6 (31) set the flag, while 20, 5 and 5 (30)
            // do not. The flag is never cleared here.
            UiPrefs.getInstance()._setInt("do_not_disturb_banner", 1);
        }
    }
}
