package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.Arrays;

/**
 * Asks whether the user likes a thread.
 */
public class ThreadIsLikedRequest extends TCPBarNewNetworkRequest {

    private final long mThreadId;

    public ThreadIsLikedRequest(long threadId) {
        mThreadId = threadId;
    }

    @Override
    protected Message getMessage() {
        putContext(mRequestId, mThreadId);
        return new RequestObjectInfo$Builder().requestid(getId().getValue())
                .objs(Arrays.asList(new ObjectInfo$Builder().objid(mThreadId).build())).build();
    }

    @Override
    protected int getRequestCommand() {
        return 80;
    }

    @Override
    protected int getResponseCommand() {
        return 80;
    }
}
