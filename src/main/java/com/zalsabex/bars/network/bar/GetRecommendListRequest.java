/*
 * Builds the command 3 request, and the response uses the same id. The version is read from
 * LocalStorage each time getMessage runs, not when the request is created.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.RequestObjectList$Builder;
import com.squareup.wire.Message;

/**
 * Requests the recommend list, sending the list version held in LocalStorage together with the
 * request id.
 */
public class GetRecommendListRequest extends TCPBarNewNetworkRequest {

    @Override
    protected Message getMessage() {
        RequestObjectList$Builder builder = new RequestObjectList$Builder();
        // No objid or cursor is set, so only the version and the request id go out.
        builder.version(LocalStorage.getInstance().getRecommendListVersion());
        builder.requestid(getId().getValue());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 3;
    }

    @Override
    protected int getResponseCommand() {
        return 3;
    }
}
