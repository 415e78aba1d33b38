package com.zalsabex.discussion.handler;

import com.veltenex.bus.event.EventBus;
import com.veltenex.bus.event.EventData;
import com.veltenex.discussion.DiscussionInfoManager;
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
		// The whole list is replaced in one call on the worker loop, then a refresh event with no
		// data is posted.
		DiscussionInfoManager.getInstance().setDiscussions(list.Discussion);
		EventBus.getInstance().post("discussion_list_refreshed", (EventData) null);
	}
}
