/*
 * Handles the turn-on button in the alerts-off banner. It sets the notification, sound and
 * vibration prefs to true, sends a notification change tagged with a fresh RequestId, and posts a
 * 3000 ms timeout that ConfigSavedListener cancels when that request is confirmed.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;

import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.session.AppPrefs;

/**
 * Enable notification click listener.
 */
final class EnableNotificationClickListener implements View.OnClickListener {
    final BTRecentChatView view;

    EnableNotificationClickListener(BTRecentChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        RequestId requestId = new RequestId();
        // The token is stored before the request goes out, so a saved event that arrives quickly
        // can still be matched.
        view.notifyToken = requestId;
        AppPrefs.getInstance()._setBoolean("notification", true);
        AppPrefs.getInstance()._setBoolean("sound", true);
        AppPrefs.getInstance()._setBoolean("vibration", true);
        ProtocolRequests.getInstance();
        ProtocolRequests.changeNotification(true, false, 0, 0, 0, requestId);
        // Repeated taps post only one timeout, but each tap replaces the token, so only the latest
        // request's saved event is acted on.
        if (view.pendingNotifyTask == null) {
            view.pendingNotifyTask = new NotificationTimeoutTask(view);
            MainLoop.getInstance().postDelayed(view.pendingNotifyTask, 3000);
        }
    }
}
