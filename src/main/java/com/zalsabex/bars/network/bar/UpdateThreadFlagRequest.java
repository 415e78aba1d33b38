package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.UpdateThreadFlag$Builder;
import com.squareup.wire.Message;

/**
 * Sets a thread's sticky, full sticky and editor's choice bits (moderators only).
 */
public class UpdateThreadFlagRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;
    private final long mThreadId;
    private final int mFlag;

    public UpdateThreadFlagRequest(int barId, long threadId, int flag) {
        mBarId = barId;
        mThreadId = threadId;
        mFlag = flag;
    }

    @Override
    protected Message getMessage() {
        putContext(mRequestId, new ObjectId(mBarId, mThreadId));
        return new UpdateThreadFlag$Builder().requestid(getId().getValue()).barid(mBarId).threadid(mThreadId)
                .flag(mFlag).build();
    }

    @Override
    protected int getRequestCommand() {
        return 41;
    }

    @Override
    protected int getResponseCommand() {
        return 41;
    }
}
