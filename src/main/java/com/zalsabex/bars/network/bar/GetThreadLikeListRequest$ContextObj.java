package com.zalsabex.bars.network.bar;

/**
 * What a like-list request keeps for its answer: the thread, and whether it asked for the first
 * page (which replaces the stored list instead of adding to it).
 */
public class GetThreadLikeListRequest$ContextObj {
    public final long threadId;
    public final boolean isFirstPage;

    public GetThreadLikeListRequest$ContextObj(long threadId, boolean isFirstPage) {
        this.threadId = threadId;
        this.isFirstPage = isFirstPage;
    }
}
