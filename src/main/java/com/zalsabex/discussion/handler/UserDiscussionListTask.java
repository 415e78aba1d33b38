/*
 * Passes the packet's discussion list to DiscussionCache.syncDiscussionList, then posts
 * discussion_list_refreshed with a null event. UserDiscussionListProcessor runs it inline, and
 * only when the list is non-null.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.event.EventBus2;
import com.veltenex.event.Event2;
import com.veltenex.discussion.DiscussionCache;
import com.sellevel.discussion.S2C.UserDiscussionList;

final class UserDiscussionListTask implements Runnable {
	final UserDiscussionListProcessor processor;
	final UserDiscussionList list;

	UserDiscussionListTask(final UserDiscussionListProcessor p_,
			final UserDiscussionList l) {
		processor = p_;
		list = l;
	}

	@Override
	public final void run() {
		DiscussionCache.getInstance().syncDiscussionList(list.Discussion);
		EventBus2.getInstance().post("discussion_list_refreshed", (Event2) null);
	}
}
