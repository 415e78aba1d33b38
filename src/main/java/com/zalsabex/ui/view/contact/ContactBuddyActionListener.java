/*
 * Handles a call request whose payload is an Integer user id. An online buddy is called at once.
 * Otherwise, while the call timeout for that user has not expired, the controller shows that the
 * call is unavailable; once it has expired, the controller starts the call flow for that user.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.voice.CallTimeouts;
import com.veltenex.voice.VoiceCallManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.p.buddy.BuddyCache;

final class ContactBuddyActionListener implements ActionHandler {

	final ContactController controller;

	ContactBuddyActionListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
	public void fire(Object data) {
		int userId = (Integer) data;

		BuddyCache.getInstance();
		if (BuddyCache.isOnline(userId)) {
			VoiceCallManager.getInstance().startOutgoingCall(userId);
		}
		else if (!CallTimeouts.getInstance().isExpired(userId)) {
			ContactController.showCallUnavailable(controller);
		}
		else {
			ContactController.startCallFor(controller, userId);
		}
	}

}
