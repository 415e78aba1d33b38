/*
 * Applies the member list from a new-discussion packet to DiscussionCache under the discussion id
 * given by the processor, and posts discussion_mem_updated when updateMembers reports a change.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.event.EventBus2;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.discussion.DiscussionCache;
import com.sellevel.discussion.S2C.DiscussionMemberList;

final class NewDiscussionArrivalTask implements Runnable {
    final NewDiscussionArrivalProcessor processor;
    final DiscussionMemberList list;
    /**
     * The id is passed separately, although the processor only creates this task when the id
     * equals the list's own DiscussionId.
     */
    final long discussionId;

    NewDiscussionArrivalTask(NewDiscussionArrivalProcessor p, DiscussionMemberList l, long did) {
        processor = p;
        list = l;
        discussionId = did;
    }

    @Override
    public final void run() {
        if (list.Member != null && list.Member.size() > 0) {
            final boolean b = DiscussionCache.getInstance().updateMembers(discussionId,
                    list.Member, list.MemberVersion);
            if (b) {
                EventBus2.getInstance().post("discussion_mem_updated",
                        new DiscussionEvent(discussionId));
            }
        }
    }
}
