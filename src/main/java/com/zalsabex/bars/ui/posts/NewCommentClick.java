package com.zalsabex.bars.ui.posts;

/**
 * What a comment being written answers: a post of a thread, and within it a comment and its
 * author when it is a reply (0 otherwise).
 */
public class NewCommentClick {
    final long mThreadId;
    final long mPostId;
    final int mReplyUserId;
    final long mReplyCommentId;

    public NewCommentClick(long threadId, long postId, int replyUserId, long replyCommentId) {
        mThreadId = threadId;
        mPostId = postId;
        mReplyUserId = replyUserId;
        mReplyCommentId = replyCommentId;
    }

    int getReplyUserId() {
        return mReplyUserId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NewCommentClick)) {
            return false;
        }
        NewCommentClick other = (NewCommentClick) o;
        return mThreadId == other.mThreadId && mPostId == other.mPostId && mReplyUserId == other.mReplyUserId
                && mReplyCommentId == other.mReplyCommentId;
    }

    @Override
    public int hashCode() {
        return (int) (mPostId * 31 + mReplyCommentId);
    }
}
