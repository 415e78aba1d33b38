/*
 * Asks to join a bar with command 17, which the response also uses. The message holds the bar id,
 * status 0 and the request id.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember$Builder;
import com.squareup.wire.Message;

public class JoinBarRequest extends TCPBarNewNetworkRequest {

    private int mBarId;

    public JoinBarRequest(int barId) {
        mBarId = barId;
    }

    @Override
    protected Message getMessage() {
        UpdateBarMember$Builder builder = new UpdateBarMember$Builder();
        // Status 0 marks a join in this shared message type: LeaveBarRequest sends 1 and
        // KickUserRequest sends 2 in the same field.
        builder.barid(mBarId).
        status(0);
        builder.requestid(getId().getValue());
        // The bar id is stored as context under mRequestId, next to the status 0 sent with it.
        putContext(mRequestId, mBarId);
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 17;
    }

    @Override
    protected int getResponseCommand() {
        return 17;
    }
}
