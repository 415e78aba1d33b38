package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.Arrays;

/**
 * Asks for a user's forum counts and whether he hides them.
 */
public class UserStatsRequest extends TCPBarNewNetworkRequest {

    private final int mUserId;

    public UserStatsRequest(int userId) {
        mUserId = userId;
    }

    @Override
    protected Message getMessage() {
        return new RequestObjectInfo$Builder().requestid(getId().getValue())
                .objs(Arrays.asList(new ObjectInfo$Builder().objid((long) mUserId).build())).build();
    }

    @Override
    protected int getRequestCommand() {
        return 96;
    }

    @Override
    protected int getResponseCommand() {
        return 96;
    }
}
