package com.zalsabex.bars.data;

/**
 * Names a forum object by its place: bar, thread, post and comment ids, -1 where it goes no
 * deeper; the author (user) id where known, else -1.
 */
public class ObjectId {
    private int mUserId = -1;
    private final int mBarId;
    private final long mThreadId;
    private final long mPostId;
    private final long mCommentId;

    public ObjectId(int barId) {
        this(barId, -1);
    }

    public ObjectId(int barId, long threadId) {
        this(barId, threadId, -1);
    }

    public ObjectId(int barId, long threadId, long postId) {
        this(barId, threadId, postId, -1);
    }

    public ObjectId(int barId, long threadId, long postId, long commentId) {
        this(-1, barId, threadId, postId, commentId);
    }

    public ObjectId(int userId, int barId, long threadId, long postId, long commentId) {
        mUserId = userId;
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        mCommentId = commentId;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public int getBarId() {
        return mBarId;
    }

    public long getThreadId() {
        return mThreadId;
    }

    public long getPostId() {
        return mPostId;
    }

    public long getCommentId() {
        return mCommentId;
    }
}
