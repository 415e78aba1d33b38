/*
 * Event for a like change on a post: the thread and post ids, the new like state, and whether the
 * post was liked before.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.event.Event2;

public class SetPostLikeEvent extends Event2 {
    public final boolean mLikedBefore;
    public final boolean mSetLike;
    public final long mPostId;
    public final long mThreadId;
    
    public SetPostLikeEvent(long threadId, long postId, boolean setLike, boolean likedBefore) {
        this.mThreadId = threadId;
        this.mPostId = postId;
        this.mSetLike = setLike;
        this.mLikedBefore = likedBefore;
    }
    
}
