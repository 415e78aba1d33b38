/*
 * Requests the thread list of one bar, optionally from a cursor start. It logs the bar id and
 * start before building the message, then sends the bar id as the object id together with the
 * request id.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.RequestObjectList$Builder;
import com.veltenex.util.Logger;
import com.squareup.wire.Message;

public class GetThreadsByPointRequest extends TCPBarNewNetworkRequest {

    public static final int IGNORE_CURSOR_START = -1;

    private int mBarId;
    private int mCursorStart;

    public GetThreadsByPointRequest(int barId, int cursorStart) {
        mBarId = barId;
        mCursorStart = cursorStart;
    }

    @Override
    protected Message getMessage() {
        RequestObjectList$Builder builder = new RequestObjectList$Builder();
        // The int bar id is widened to long for the object id field.
        builder.objid((long) mBarId);
        Logger.log("barId=" + mBarId + ", start=" + mCursorStart, new Object[0]);
        // With IGNORE_CURSOR_START no cursor is sent. Otherwise the cursor carries only a start
        // and no size, unlike the comment-list and like-list requests.
        if (mCursorStart != IGNORE_CURSOR_START) {
            CursorInfo$Builder cbuilder = new CursorInfo$Builder();
            cbuilder.start(mCursorStart);
            builder.cursor(cbuilder.build());
        }
        builder.requestid(getId().getValue());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 39;
    }

    @Override
    protected int getResponseCommand() {
        return 39;
    }
}
