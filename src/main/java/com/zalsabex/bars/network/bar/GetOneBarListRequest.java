/*
 * Builds a one-bar-list request for a single user. The message carries this request's id and the
 * user id, and sending and reply matching use the same command number.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestOneBarList;
import com.zalsabex.bars.protocol.cmd.RequestOneBarList$Builder;
import com.squareup.wire.Message;

public class GetOneBarListRequest extends TCPBarNewNetworkRequest {

    private int userId;

    public GetOneBarListRequest(int userId) {
        this.userId = userId;
    }

    @Override
    protected int getRequestCommand() {
        return 26;
    }

    @Override
    protected int getResponseCommand() {
        return 26;
    }

    @Override
    protected Message getMessage() {
        RequestOneBarList$Builder builder = new RequestOneBarList$Builder();
        // The request id and the user id are the only fields set on the message.
        builder.requestid(getId().getValue()).userid(userId);
        return builder.build();
    }

}
