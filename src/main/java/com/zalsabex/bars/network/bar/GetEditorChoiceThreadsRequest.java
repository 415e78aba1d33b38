package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectList$Builder;
import com.squareup.wire.Message;

/**
 * Lists the editor's choice threads of a bar. Start -1 sends no cursor: the first page.
 */
public class GetEditorChoiceThreadsRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;
    private final int mStart;

    public GetEditorChoiceThreadsRequest(int barId, int start) {
        mBarId = barId;
        mStart = start;
    }

    @Override
    protected Message getMessage() {
        RequestObjectList$Builder builder = new RequestObjectList$Builder().requestid(getId().getValue())
                .objid((long) mBarId);
        if (mStart != -1) {
            builder.cursor(new CursorInfo$Builder().start(mStart).build());
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 40;
    }

    @Override
    protected int getResponseCommand() {
        return 40;
    }
}
