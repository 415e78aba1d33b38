package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.Arrays;

/**
 * Asks for the info of one bar: name, member count, images and sticky threads. A forced check
 * also asks the server to check the bar again.
 */
public class GetBarInfoRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;
    private final boolean mForceCheck;

    public GetBarInfoRequest(int barId) {
        this(barId, false);
    }

    public GetBarInfoRequest(int barId, boolean forceCheck) {
        mBarId = barId;
        mForceCheck = forceCheck;
    }

    @Override
    protected Message getMessage() {
        return new RequestObjectInfo$Builder().requestid(getId().getValue())
                .objs(Arrays.asList(new ObjectInfo$Builder().objid((long) mBarId).build()))
                .needfullcheck(mForceCheck).build();
    }

    @Override
    protected int getRequestCommand() {
        return 4;
    }

    @Override
    protected int getResponseCommand() {
        return 4;
    }
}
