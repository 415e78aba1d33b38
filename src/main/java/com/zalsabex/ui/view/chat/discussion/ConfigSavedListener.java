/*
 * Waits for the result of a discussion-config update request and ends the pending operation on the
 * config view. It clears the view's pending update request and mute timeout afterwards.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;

final class ConfigSavedListener implements ActionHandler {
	final BTDiscussionConfigView configView;

	ConfigSavedListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	public final void fire(Object data) {
		RequestId requestId = (RequestId)data;
		// Results for other requests are ignored. When no update is pending, the field is null and
		// nothing happens.
		if(this.configView.updateRequest != null && this.configView.updateRequest.equals(requestId)) {
			this.configView._hideOp();
			if(this.configView.muteTimeoutTask != null) {
				MainLoop.getInstance().cancel(this.configView.muteTimeoutTask);
				BTDiscussionConfigView.resetMuteTimeoutTask(this.configView, null);
			}

			this.configView.discussion.setMyOptionLocal(this.configView.discussion.getMyOption());
			// A notification-mode choice leaves its string id here, so the toast names the chosen
			// mode. Resetting to 0 means later saves show the generic message. For example,
			// choosing "off" shows that toast once.
			if(this.configView.selectedOption != 0) {
				ToastManager.showToastResource(this.configView.selectedOption);
				this.configView.selectedOption = 0;
			} else {
				ToastManager.showToastResource(R.string.label_configuration_saved);
			}

			this.configView.refreshDetails();
			BTDiscussionConfigView.resetUpdateRequest(this.configView, null);
		}
	}
}
