/*
 * Applies a member list to DiscussionCache for the discussion the list names, and posts
 * discussion_mem_updated when updateMembers reports a change.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.event.EventBus2;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.discussion.DiscussionCache;
import com.sellevel.discussion.S2C.DiscussionMemberList;

final class DiscussionMemberListTask implements Runnable {
	final DiscussionMemberListProcessor processor;
	final DiscussionMemberList list;

	DiscussionMemberListTask(DiscussionMemberListProcessor p, DiscussionMemberList l) {
		processor = p;
		list = l;
	}

	@Override
	public final void run() {
		// A null or empty member list is ignored, so an empty packet never clears the cached
		// members.
		if (list.Member != null && list.Member.size() > 0) {
            final boolean b = DiscussionCache.getInstance().updateMembers(list.DiscussionId,
                    list.Member, list.MemberVersion);
            if (b) {
                EventBus2.getInstance().post("discussion_mem_updated",
                        new DiscussionEvent(list.DiscussionId));
            }
        }
	}
}
