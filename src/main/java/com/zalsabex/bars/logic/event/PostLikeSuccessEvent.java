/*
 * Event carrying a thread id, its like count and whether the user has liked it; it takes no
 * request id.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.event.Event2;

public class PostLikeSuccessEvent extends Event2 {
    public final int mLikeCount;
    public final boolean mLikedByUser;
    public final long mThreadId;
    
    public PostLikeSuccessEvent(int count, boolean likedByUser, long threadId) {
        this.mLikeCount = count;
        this.mLikedByUser = likedByUser;
        this.mThreadId = threadId;
    }
}
