package com.zalsabex.bars.logic.event;

import com.veltenex.event.Event2;

/**
 * Names a bar, thread or post found to be removed; the ids it does not go down to are -1.
 */
public class IDEvent extends Event2 {
    public final int mBarId;
    public final long mThreadId;
    public final long mPostId;

    public IDEvent(int barId, long threadId, long postId) {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
    }
}
