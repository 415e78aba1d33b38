package com.veltenex.event.ui.types;

import com.veltenex.event.Event2;

/**
 * Something changed in one group discussion.
 */
public class DiscussionEvent extends Event2 {
    private final long discussionId;

    public DiscussionEvent(long discussionId) {
        super(Long.valueOf(discussionId));
        this.discussionId = discussionId;
    }

    public long getDiscussionId() {
        return discussionId;
    }
}
