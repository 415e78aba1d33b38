package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.logic.event.SetPostLikeEvent;
import com.zalsabex.bars.protocol.cmd.SetPostLike$Builder;
import com.squareup.wire.Message;

/**
 * Likes or unlikes one post; the processor of the answer applies it to the stored post.
 */
public class SetPostLikeRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;
    private final SetPostLikeEvent mLike;

    public SetPostLikeRequest(int barId, long threadId, long postId, boolean setLike, boolean likedBefore) {
        mBarId = barId;
        mLike = new SetPostLikeEvent(threadId, postId, setLike, likedBefore);
    }

    @Override
    protected void preStartRequest() {
        putContext(mRequestId, mLike);
    }

    @Override
    protected Message getMessage() {
        return new SetPostLike$Builder().requestid(getId().getValue()).barid(mBarId).threadid(mLike.mThreadId)
                .postid(mLike.mPostId).like(mLike.mSetLike).build();
    }

    @Override
    protected int getRequestCommand() {
        return 55;
    }

    @Override
    protected int getResponseCommand() {
        return 55;
    }
}
