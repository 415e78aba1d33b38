/*
 * On click, opens the vote screen for the session's currently active vote.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.veltenex.cache.ChatSession;

final class VoteClickListener implements View.OnClickListener {
	final BTDiscussionChatView chatView;

	final ChatSession session;

	VoteClickListener(BTDiscussionChatView chatView, ChatSession session) {
		this.chatView = chatView;
		this.session = session;
	}

	public final void onClick(View view) {
		// The discussion id comes from the session's own id, and the view supplies the context.
		BTDiscussionVoteActivity.launch(this.chatView.getContext(), this.session.getId(), this.session.getActiveVoteId());
	}
}
