/*
 * Posted for 3000 ms when notifications are turned on, and removed by ConfigSavedListener if the
 * change is confirmed first. When it runs, it shows a network error toast, sets the notification
 * pref back to false so the next onShow shows the alerts-off banner again, and clears
 * pendingNotifyTask so another tap can post a new timeout.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.R;
import com.veltenex.session.AppPrefs;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

/**
 * In case the change notification call times out or fails
 */
final class NotificationTimeoutTask implements Runnable {
    final BTRecentChatView view;

    NotificationTimeoutTask(BTRecentChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
        AppPrefs.getInstance()._setBoolean("notification", false);
        view.pendingNotifyTask = null;
    }
}
