/*
 * Requests a page of the users who liked a thread. A start of START_DEFAULT sends no cursor at
 * all, while any other start sends a cursor with that start and a page size of 20. getMessage also
 * stores a ContextObj under the request id, recording the thread and whether the default start was
 * used.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.RequestObjectList$Builder;
import com.squareup.wire.Message;

public class GetThreadLikeListRequest extends TCPBarNewNetworkRequest {

    public static final int START_DEFAULT = -1;
    private long mThreadId;
    private int mStart;
    private int mCount;

    /**
     * Kept private, so the page size can only come from the public constructor, which fixes it at
     * 20.
     */
    private GetThreadLikeListRequest(long threadId, int start, int count) {
        mThreadId = threadId;
        mStart = start;
        mCount = count;
    }

    public GetThreadLikeListRequest(long threadId, int start) {
        this(threadId, start, 20);
    }

    @Override
    protected Message getMessage() {

        RequestObjectList$Builder builder = new RequestObjectList$Builder();
        // With START_DEFAULT the count is not sent either, because the size travels only inside
        // the cursor.
        if (mStart != START_DEFAULT) {
            CursorInfo$Builder cBuilder = new CursorInfo$Builder();
            cBuilder.start(mStart);
            cBuilder.size(mCount);
            builder.cursor(cBuilder.build());
        }
        builder.objid(mThreadId);
        builder.requestid(getId().getValue());
        // isFirstPage is true only when start equals -1. An explicit start of 0 counts as not the
        // first page.
        ContextObj contextObj = new ContextObj(mThreadId, mStart == START_DEFAULT);
        putContext(mRequestId, contextObj);
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 81;
    }

    @Override
    protected int getResponseCommand() {
        return 81;
    }

    /**
     * What a like-list request keeps for its answer: the thread, and whether it asked for the first
     * page (which replaces the stored list instead of adding to it).
     */
    public static class ContextObj {
        public final long threadId;
        public final boolean isFirstPage;

        public ContextObj(long threadId, boolean isFirstPage) {
            this.threadId = threadId;
            this.isFirstPage = isFirstPage;
        }
    }
}
