/*
 * Main-thread listener that, when a DiscussionEvent matches the config view's discussionId,
 * cancels the pending rename timeout on the main loop and then hides the operation indicator.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.loop.MainLoop;

final class DismissEventListener extends MainThreadListener {
	final BTDiscussionConfigView configView;

	DismissEventListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	public final void onEvent(Event2 event) {
		// The cast assumes every event delivered here is a DiscussionEvent.
		DiscussionEvent discussionEvent = (DiscussionEvent)event;
		if(this.configView.discussionId == discussionEvent.getDiscussionId()) {
			// Cancels the rename timeout so it cannot fire after the reply.
			MainLoop.getInstance().cancel(this.configView.renameTimeoutTask);
			this.configView._hideOp();
		}
	}
}
