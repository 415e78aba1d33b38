/*
 * Reacts to a discussion info update for the chat view's own chat. It refreshes the caption from
 * the session's name and resets the topic panel to the session's topic and icon.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.loop.MainLoop;

final class DiscussionInfoUpdateListener extends MainThreadListener {
	final BTDiscussionChatView chatView;

	DiscussionInfoUpdateListener(BTDiscussionChatView chatView) {
		this.chatView = chatView;
	}

	public final void onEvent(Event2 event) {
		if(((DiscussionEvent)event).getDiscussionId() == this.chatView.chatId) {
			// The chat view's delayed task is cancelled and its operation hidden, because the
			// update has now arrived.
			MainLoop.getInstance().cancel(this.chatView.delayedTask);
			this.chatView._hideOp();
			String name = this.chatView.session.getName();
			this.chatView.setCaption(name);
			String topic = this.chatView.session.getTopic();
			int topicIcon = this.chatView.session.getTopicIcon();
			// The topic panel is only updated when it exists and the static resumed flag is set;
			// otherwise only the caption changes.
			if(this.chatView.topicPanel != null && BTDiscussionChatView.isResumed) {
				this.chatView.topicPanel.setVoteMode(false);
				this.chatView.topicPanel.setInitialText(topic, topicIcon);
			}

		}
	}
}
