package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.Arrays;

/**
 * Checks the user in to a bar for today; the answer is his member info with the XP gained.
 */
public class CheckInRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;

    public CheckInRequest(int barId) {
        mBarId = barId;
    }

    @Override
    protected Message getMessage() {
        putContext(mRequestId, mBarId);
        return new RequestObjectInfo$Builder().requestid(getId().getValue())
                .objs(Arrays.asList(new ObjectInfo$Builder().objid((long) mBarId).build())).build();
    }

    @Override
    protected int getRequestCommand() {
        return 21;
    }

    @Override
    protected int getResponseCommand() {
        return 21;
    }
}
