/*
 * Background step of sharing. It reads the discussion's display title, exports the chat with it
 * and posts the result to the main loop.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.discussion.DiscussionCache;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.ChatExporter;

final class ShareTask implements Runnable {
	final ShareClickListener listener;

	ShareTask(ShareClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		String title = DiscussionCache.getInstance().getOrCreateHolder(this.listener.configView.discussionId).getDisplayTitle();
		String exportResult = ChatExporter.exportDiscussionChat(this.listener.configView.discussionId, title);
		// Posting hands the result back so UI work runs on the main loop instead of the background
		// thread.
		MainLoop.getInstance().post(new ShareResultRunnable(this, exportResult, title));
	}
}
