package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectList$Builder;
import com.squareup.wire.Message;

/**
 * Lists a bar's threads, latest first, as (thread id, update time) pairs from the cursor start.
 */
public class GetBarThreadListRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;
    private final int mStart;

    public GetBarThreadListRequest(int barId, int start) {
        mBarId = barId;
        mStart = start;
    }

    @Override
    protected Message getMessage() {
        return new RequestObjectList$Builder().requestid(getId().getValue()).objid((long) mBarId)
                .cursor(new CursorInfo$Builder().start(mStart).build()).build();
    }

    @Override
    protected int getRequestCommand() {
        return 36;
    }

    @Override
    protected int getResponseCommand() {
        return 36;
    }
}
