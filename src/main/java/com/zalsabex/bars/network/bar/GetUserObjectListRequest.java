package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectList$Builder;
import com.squareup.wire.Message;

/**
 * Lists a page of what a user wrote or liked in the forum: his threads (97), posts (98), comments
 * (99) or liked threads (100), newest first from the cursor start.
 */
public class GetUserObjectListRequest extends TCPBarNewNetworkRequest {
    private final int mCommand;
    private final int mUserId;
    private final int mStart;

    public GetUserObjectListRequest(int command, int userId, int start) {
        mCommand = command;
        mUserId = userId;
        mStart = start;
    }

    @Override
    protected Message getMessage() {
        return new RequestObjectList$Builder().requestid(getId().getValue()).objid((long) mUserId)
                .cursor(new CursorInfo$Builder().start(mStart).size(20).build()).build();
    }

    @Override
    protected int getRequestCommand() {
        return mCommand;
    }

    @Override
    protected int getResponseCommand() {
        return mCommand;
    }
}
