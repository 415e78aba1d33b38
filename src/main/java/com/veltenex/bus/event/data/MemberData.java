package com.veltenex.bus.event.data;

import com.veltenex.event.ui.types.DiscussionEvent;

/**
 * A member joined or left a group discussion.
 */
public final class MemberData extends DiscussionEvent {
    public final int userId;

    public MemberData(int userId, long discussionId) {
        super(discussionId);
        this.userId = userId;
    }
}
