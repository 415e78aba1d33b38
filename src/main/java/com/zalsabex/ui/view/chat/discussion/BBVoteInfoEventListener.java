/*
 * Listens on the main thread for vote-info events and redraws the chat view's content when the
 * event's discussion ID equals the view's chatId.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class BBVoteInfoEventListener extends MainThreadListener {
	final BTDiscussionChatView chatView;

	BBVoteInfoEventListener(BTDiscussionChatView chatView) {
		this.chatView = chatView;
	}

	/**
	 * The event's data must be a BBVoteInfo, or the cast throws.
	 */
	public final void onEvent(Event2 event) {
		// Same refresh as VoteInfoEventListener, but for the BBVoteInfo event payload.
		if(((BBVoteInfo)event.data).getDiscussionID() == this.chatView.chatId) {
			this.chatView.refreshContentView();
		}
	}
}
