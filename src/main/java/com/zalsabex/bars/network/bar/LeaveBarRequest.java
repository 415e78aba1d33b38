/*
 * Asks to leave a bar with command 18, which the response also uses. The message holds only the
 * bar id, status 1 and the request id.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember$Builder;
import com.squareup.wire.Message;

/**
 * Uses the same message type as JoinBarRequest but with status 1. Unlike JoinBarRequest, it stores
 * no context.
 */
public class LeaveBarRequest extends TCPBarNewNetworkRequest {

    private int mBarId;

    public LeaveBarRequest(int barId) {
        mBarId = barId;
    }

    @Override
    protected Message getMessage() {
        UpdateBarMember$Builder builder = new UpdateBarMember$Builder();
        // No user id is set here, unlike KickUserRequest, which adds the user, a recoverytime and
        // protoinfo to this same builder type.
        builder.barid(mBarId).
        status(1);
        builder.requestid(getId().getValue());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 18;
    }

    @Override
    protected int getResponseCommand() {
        return 18;
    }
}
