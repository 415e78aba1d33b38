/*
 * Main-thread listener that ties discussion events to the config view: a matching event ends the
 * view's pending operation and then redraws its details.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.ui.types.DiscussionEvent;

final class ConfigRefreshEventListener extends MainThreadListener {
	final BTDiscussionConfigView configView;

	ConfigRefreshEventListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	/**
	 * Only events for this discussion hide the overlay and reload details.
	 */
	public final void onEvent(Event2 event) {
		// Every event delivered here must be a DiscussionEvent, or the cast throws.
		if(((DiscussionEvent)event).getDiscussionId() == this.configView.discussionId) {
			this.configView._hideOp();
			this.configView.refreshDetails();
		}

	}
}
