/*
 * Handles the config-saved notifier. Only when the saved request equals the view's notifyToken
 * does it cancel the pending timeout, show a saved toast, rebuild the banner through onShow and
 * fire the settings-changed notifier.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.ResourceUtils;

final class ConfigSavedListener implements ActionHandler {
    final BTRecentChatView view;

    ConfigSavedListener(BTRecentChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object requestId) {
        if (view.notifyToken != null && view.notifyToken.equals(requestId)) {
            if (view.pendingNotifyTask != null) {
                // Removing the timeout first keeps NotificationTimeoutTask from later showing a
                // network error and turning the notification pref back off after the save has
                // succeeded.
                MainLoop.getInstance().removeCallbacks(view.pendingNotifyTask);
                view.pendingNotifyTask = null;
            }

            ToastManager.showToast(ResourceUtils.getString(R.string.label_configuration_saved));
            view.onShow();
            ChatSessionManager.getInstance().getSettingsChangedNotifier().fire((Object) null);
        }
    }
}
