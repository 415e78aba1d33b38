package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Asks for the standing of the given users in one bar.
 */
public class GetMemberInfoRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;
    private final Collection<? extends Number> mUserIds;

    public GetMemberInfoRequest(int barId, Collection<? extends Number> userIds) {
        mBarId = barId;
        mUserIds = userIds;
    }

    @Override
    protected Message getMessage() {
        List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
        for (Number userId : mUserIds) {
            objs.add(new ObjectInfo$Builder().objid(userId.longValue()).build());
        }
        return new RequestObjectInfo$Builder().requestid(getId().getValue()).superiorid((long) mBarId)
                .objs(objs).build();
    }

    @Override
    protected int getRequestCommand() {
        return 20;
    }

    @Override
    protected int getResponseCommand() {
        return 20;
    }
}
