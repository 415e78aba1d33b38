package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CommentInfo$Builder;
import com.zalsabex.bars.protocol.cmd.CreateComment$Builder;
import com.squareup.wire.Message;

/**
 * Adds a comment to a post; a reply also names the comment and the user it answers (0 for none).
 */
public class CreateCommentRequest extends TCPBarNewNetworkRequest {

    private final int mBarId;
    private final long mThreadId;
    private final long mPostId;
    private final String mContent;
    private final int mReplyUserId;
    private final long mReplyCommentId;

    public CreateCommentRequest(int barId, long threadId, long postId, String content, int replyUserId,
            long replyCommentId) {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        mContent = content;
        mReplyUserId = replyUserId;
        mReplyCommentId = replyCommentId;
    }

    @Override
    protected Message getMessage() {
        return new CreateComment$Builder().requestid(getId().getValue()).comment(new CommentInfo$Builder()
                .barid(mBarId).threadid(mThreadId).postid(mPostId).content(mContent).replyuserid(mReplyUserId)
                .replycommentid(mReplyCommentId).build()).build();
    }

    @Override
    protected int getRequestCommand() {
        return 64;
    }

    @Override
    protected int getResponseCommand() {
        return 64;
    }
}
