/*
 * Hides the keyboard and stops voice recording when a refresh event names this chat.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class DiscussionRefreshListener extends MainThreadListener {
	final BTDiscussionChatView chatView;

	DiscussionRefreshListener(BTDiscussionChatView chatView) {
		this.chatView = chatView;
	}

	public final void onEvent(Event2 event) {
		// Event data is a chat id as a Long.
		if(((Long)event.data).longValue() == this.chatView.chatId) {
			this.chatView.hideKeyboard();
			this.chatView.stopVoiceRecording();
			return;
		}
	}
}
