/*
 * Builds a bar-member update for one user. It carries the bar id, the user id, a duration sent as
 * recovery time, a fixed status value, and the reason packed as a serialized extra-info message.
 * Two contexts are stored: an ObjectId holding the bar and user, under getId() in preStartRequest,
 * and then the request object itself, under mRequestId in getMessage.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember$Builder;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo$Builder;
import com.veltenex.util.Logger;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Kicks a user from a bar for the given duration with a reason.
 */
public class KickUserRequest extends TCPBarNewNetworkRequest {

    private int mBarId;

    private String reason;
    private int mUserId;
    private int mDuration;

    public KickUserRequest(int barId, int userId, int duration, String reason) {
        mBarId = barId;
        mUserId = userId;
        mDuration = duration;
        this.reason = reason;
    }

    @Override
    protected void preStartRequest() {
        // Unlike the other requests in this package, this one runs the base preStartRequest first.
        super.preStartRequest();
        ObjectId objectId = new ObjectId(mBarId);
        objectId.setUserId(mUserId);
        putContext(getId(), objectId);
    }

    @Override
    protected Message getMessage() {
        // The request object itself is stored as context, so its user id can be read back through
        // getUserId.
        putContext(mRequestId, this);
        Logger.log("Send kick, mBarId=" + mBarId + ", userId=" + mUserId + ", duration=" + mDuration + ", reason=" + reason,
                new Object[0]);
        UpdateBarMember$Builder builder = new UpdateBarMember$Builder();
        builder.barid(mBarId).
        userid(mUserId);
        builder.recoverytime(mDuration);
        // The status value is fixed; only the duration and the reason vary per call.
        builder.status(2);
        builder.requestid(getId().getValue());
        // The reason is wrapped in its own UpdateMemberExtraInfo message and sent as raw bytes in
        // protoinfo.
        builder.protoinfo(ByteString.of(
                (new UpdateMemberExtraInfo$Builder().reason(reason).build()).toByteArray()));
        return builder.build();
    }

    /**
     * The user id is set only in the constructor.
     */
    public int getUserId() {
        return mUserId;
    }

    @Override
    protected int getRequestCommand() {
        return 24;
    }

    @Override
    protected int getResponseCommand() {
        return 24;
    }
}
