/*
 * Refreshes the chat view's content when vote info arrives for its discussion.
 */
package com.zalsabex.ui.view.chat.discussion;

import Discussion.Vote.ResponseVoteInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class VoteInfoEventListener extends MainThreadListener {
	final BTDiscussionChatView chatView;

	VoteInfoEventListener(BTDiscussionChatView chatView) {
		this.chatView = chatView;
	}

	public final void onEvent(Event2 event) {
		ResponseVoteInfo info = (ResponseVoteInfo)event.data;
		// Responses without vote info, or for other discussions, are ignored.
		if(info.VoteInfo != null && info.VoteInfo.DiscussionId.longValue() == this.chatView.chatId) {
			this.chatView.refreshContentView();
		}
	}
}
