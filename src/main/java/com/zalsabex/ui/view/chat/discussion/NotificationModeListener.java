/*
 * Applies a notification-mode choice from the spinner to the discussion's stored settings. It
 * records the chosen label for the save-confirmation toast and calls changeMuteOption on the
 * config view.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

final class NotificationModeListener implements SpinnerItemSelectedListener {
	final BTDiscussionConfigView configView;

	NotificationModeListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	public final void onItemSelected(int position) {
		BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getDiscussionConfig(this.configView.discussion.getId());
		// Spinner positions map to modes as 0→1, 1→3 and 2→2. The first two pass true to
		// changeMuteOption and position 2 passes false. Only position 0 shows its toast right
		// away.
		switch(position) {
		case 0:
			config.notificationMode = 1;
			this.configView.selectedOption = R.string.hud_notification_on;
			ToastManager.showToastResource(R.string.hud_notification_on);
			BTDiscussionConfigView.changeMuteOption(this.configView, true);
			break;
		case 1:
			config.notificationMode = 3;
			this.configView.selectedOption = R.string.hud_notification_group_silent;
			BTDiscussionConfigView.changeMuteOption(this.configView, true);
			break;
		case 2:
			config.notificationMode = 2;
			this.configView.selectedOption = R.string.hud_notification_off;
			BTDiscussionConfigView.changeMuteOption(this.configView, false);
			break;
		// Any other position changes no field of the config.
		default:
		}

		// The spinner selection is set and the config saved for every position, including the
		// unmatched ones.
		this.configView.notificationSpinner.setSelection(position);
		BBSettingsConfigManager.getInstance().saveDiscussionConfig(this.configView.discussion.getId(), config);
	}
}
