/*
 * When run, fires the chat session manager's profile-photos event with a null value.
 */
package com.zalsabex.facebook;

import com.veltenex.session.chat.ChatSessionManager;

final class ResetStateTask implements Runnable {
	ResetStateTask() {

	}

	@Override
	public final void run() {
		ChatSessionManager.getInstance().getProfilePhotosEvent().fire(null);
	}
}
