/*
 * Asks for a brief comment list under one post. Before the request starts, it stores a
 * bar/thread/post ObjectId as context under the request id. The outgoing message carries only the
 * post id and the request id, so the bar and thread ids, which are never sent, stay attached to
 * the request.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.RequestObjectList$Builder;
import com.squareup.wire.Message;

public class GetPostCommentListBriefRequest extends TCPBarNewNetworkRequest {
    private int mBarId;
    private long mThreadId;
    private long mPostId;

    public GetPostCommentListBriefRequest(int barId, long threadId, long postId) {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
    }

    @Override
    protected void preStartRequest() {
        // This runs before getMessage, so the context is already in place when the message is
        // built.
        putContext(mRequestId, new ObjectId(mBarId, mThreadId, mPostId));
    }

    @Override
    protected Message getMessage() {
        RequestObjectList$Builder builder = new RequestObjectList$Builder();
        // Only the post id goes out. The bar and thread ids exist only in the stored context.
        builder.objid(mPostId);
        builder.requestid(mRequestId.getValue());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 67;
    }

    @Override
    protected int getResponseCommand() {
        return 67;
    }
}
