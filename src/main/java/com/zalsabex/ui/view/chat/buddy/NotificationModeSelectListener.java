/*
 * Spinner handler for the notification setting. It maps the chosen position to a stored mode for
 * the config view's user, updates the view's notification state, shows a toast, sets the spinner
 * to the same position and saves the config.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.SpinnerItemSelectedListener;
import com.veltenex.util.ResourceUtils;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: NotificationModeSelectListener.java
*
*/
final class NotificationModeSelectListener implements SpinnerItemSelectedListener {
	
	final BTBuddyChatConfigView view;
	
	NotificationModeSelectListener(BTBuddyChatConfigView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(int position) {

        BBUserChatConfigInfo chatConfigInfo = BBSettingsConfigManager.getInstance()
                .getUserConfig(view.userId);

        // Position 0 stores mode 1 (on), position 1 stores mode 3 (silent) and position 2 stores
        // mode 2 (off). Only off passes false to applyNotificationState. Any other position leaves
        // the config unchanged, but it is still reselected and saved.
        switch (position) {

            case 0: {
                chatConfigInfo.notificationMode = 1;
                BTBuddyChatConfigView.applyNotificationState(view, true);
                ToastManager.showToast(ResourceUtils.getString(R.string.hud_notification_user_on));
                break;
            }
            case 1: {
                chatConfigInfo.notificationMode = 3;
                BTBuddyChatConfigView.applyNotificationState(view, true);
                ToastManager.showToast(ResourceUtils.getString(R.string.hud_notification_user_silent));
                break;
            }
            case 2: {
                chatConfigInfo.notificationMode = 2;
                BTBuddyChatConfigView.applyNotificationState(view, false);
                ToastManager.showToast(ResourceUtils.getString(R.string.hud_notification_user_off));
                break;
            }
        }

        view.notificationSpinner.setSelection(position);
        // The config is saved after the spinner is updated, even when no case matched.
        BBSettingsConfigManager.getInstance().saveUserConfig(view.userId, chatConfigInfo);
	}
}
