/*
 * Confirm-box callback for the group-limit popup. Any click, whether confirmed or not, launches
 * the discussion contact screen with the flag set to true, using the context of the view held by
 * GroupCreateLimitHandler.
 */
package com.zalsabex.ui.view.chat.create;

import com.zalsabex.ui.view.contact.BTDiscussionContactActivity;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class GroupLimitPopupCallback implements ConfirmBoxCallback {
	final GroupCreateLimitHandler limitHandler;

	GroupLimitPopupCallback(GroupCreateLimitHandler limitHandler) {
		this.limitHandler = limitHandler;
	}

	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean confirmed) {
		BTDiscussionContactActivity.launch(limitHandler.chatView.getContext(), true);
	}
}
