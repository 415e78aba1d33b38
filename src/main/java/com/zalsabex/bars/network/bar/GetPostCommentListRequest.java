/*
 * Requests one page of comments for a post, at most 50 per page, optionally from a cursor start.
 * Passing INITIAL_START leaves the cursor start unset, but the cursor itself, with its size, is
 * still sent.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.RequestObjectList$Builder;
import com.squareup.wire.Message;

public class GetPostCommentListRequest extends TCPBarNewNetworkRequest {

    /**
     * This is a long (-1) compared against the int mStart, so passing a start of -1 is what drops
     * the cursor start.
     */
    public static final long INITIAL_START = -1;

    private long mPostId;

    private int mStart;

    public GetPostCommentListRequest(long postId, int start) {
        mPostId = postId;
        mStart = start;
    }

    @Override
    protected Message getMessage() {
        RequestObjectList$Builder builder = new RequestObjectList$Builder();
        builder.requestid(getId().getValue());
        builder.objid(mPostId);

        CursorInfo$Builder cbuilder = new CursorInfo$Builder();
        // The page size is fixed at 50. The cursor is always attached, even when no start is set.
        cbuilder.size(50);
        // Example: start 100 sends start 100 and size 50, while start -1 sends only size 50.
        if (mStart != INITIAL_START) {
            cbuilder.start(mStart);
        }
        builder.cursor(cbuilder.build());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 66;
    }

    @Override
    protected int getResponseCommand() {
        return 66;
    }
}
