package com.zalsabex.bars.manager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * What the forum keeps for this session only: the likes and unlikes the user made that the server
 * has not confirmed yet (a toggle of the stored state), when each thread's info last arrived, and
 * which posts' info has arrived.
 */
public final class BTBarSessionManager {

    private static final BTBarSessionManager sInstance = new BTBarSessionManager();

    private final HashSet<Long> mToggledThreads = new HashSet<Long>();
    private final HashSet<Long> mToggledPosts = new HashSet<Long>();
    private final HashMap<Long, Integer> mThreadUpdateTimes = new HashMap<Long, Integer>();
    private final HashSet<Long> mFetchedPosts = new HashSet<Long>();

    public static BTBarSessionManager getInstance() {
        return sInstance;
    }

    public synchronized boolean getThreadLikeToggled(long threadId) {
        return mToggledThreads.contains(threadId);
    }

    public synchronized void toggleThreadLike(long threadId) {
        if (!mToggledThreads.remove(threadId)) {
            mToggledThreads.add(threadId);
        }
    }

    public synchronized void clearThreadToggled(long threadId) {
        mToggledThreads.remove(threadId);
    }

    /**
     * The count with a pending toggle applied: one less when it undoes the stored like, one more
     * when it adds one.
     */
    public synchronized int getThreadLocalLikeCount(long threadId, boolean liked, int likeCount) {
        if (!mToggledThreads.contains(threadId)) {
            return likeCount;
        }
        return liked ? Math.max(likeCount - 1, 0) : likeCount + 1;
    }

    public synchronized boolean getPostLikeToggled(long postId) {
        return mToggledPosts.contains(postId);
    }

    public synchronized void togglePostLike(long postId) {
        if (!mToggledPosts.remove(postId)) {
            mToggledPosts.add(postId);
        }
    }

    public synchronized void clearPostToggled(long postId) {
        mToggledPosts.remove(postId);
    }

    public synchronized void putThreadLastUpdateTime(List<Long> threadIds, int time) {
        for (Long threadId : threadIds) {
            mThreadUpdateTimes.put(threadId, time);
        }
    }

    /**
     * 0 when the thread's info has not arrived in this session.
     */
    public synchronized int getThreadLastUpdateTime(long threadId) {
        Integer time = mThreadUpdateTimes.get(threadId);
        return time != null ? time : 0;
    }

    public synchronized void putPostsFetched(List<Long> postIds) {
        mFetchedPosts.addAll(postIds);
    }

    public synchronized boolean isPostFetched(long postId) {
        return mFetchedPosts.contains(postId);
    }
}
