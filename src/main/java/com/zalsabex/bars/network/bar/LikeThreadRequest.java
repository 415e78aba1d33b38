package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.Arrays;

/**
 * Likes (command 82) or unlikes (83) a thread; the answer is the thread with its new count.
 */
public class LikeThreadRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;
    private final long mThreadId;
    private final boolean mLike;

    public LikeThreadRequest(int barId, long threadId, boolean like) {
        mBarId = barId;
        mThreadId = threadId;
        mLike = like;
    }

    @Override
    protected Message getMessage() {
        return new RequestObjectInfo$Builder().requestid(getId().getValue()).superiorid((long) mBarId)
                .objs(Arrays.asList(new ObjectInfo$Builder().objid(mThreadId).build())).build();
    }

    @Override
    protected int getRequestCommand() {
        return mLike ? 82 : 83;
    }

    @Override
    protected int getResponseCommand() {
        return mLike ? 82 : 83;
    }
}
