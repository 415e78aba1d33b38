package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.Arrays;

/**
 * Reports a thread to the bar's moderators.
 */
public class ReportThreadRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;
    private final long mThreadId;

    public ReportThreadRequest(int barId, long threadId) {
        mBarId = barId;
        mThreadId = threadId;
    }

    @Override
    protected Message getMessage() {
        return new RequestObjectInfo$Builder().requestid(getId().getValue()).superiorid((long) mBarId)
                .objs(Arrays.asList(new ObjectInfo$Builder().objid(mThreadId).build())).build();
    }

    @Override
    protected int getRequestCommand() {
        return 42;
    }

    @Override
    protected int getResponseCommand() {
        return 42;
    }
}
