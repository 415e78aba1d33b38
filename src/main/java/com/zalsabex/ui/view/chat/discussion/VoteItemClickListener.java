/*
 * A click callback that opens the vote screen for the session's active vote.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.veltenex.cache.ChatSession;
import com.veltenex.ui.control.ClickCallback;

final class VoteItemClickListener implements ClickCallback {
	final BTDiscussionChatView chatView;

	final ChatSession session;

	VoteItemClickListener(BTDiscussionChatView chatView, ChatSession session) {
		this.chatView = chatView;
		this.session = session;
	}

	public final void onClick() {
		// Unlike VoteClickListener, the discussion id here comes from the chat view's chatId, not
		// the session.
		BTDiscussionVoteActivity.launch(this.chatView.getContext(), this.chatView.chatId, this.session.getActiveVoteId());
	}
}
