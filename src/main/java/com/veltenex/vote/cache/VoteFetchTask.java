package com.veltenex.vote.cache;

import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.session.RecentChatManager;

import java.util.HashSet;

/**
 * Requests the vote info of the active vote of each given discussion.
 */
final class VoteFetchTask implements Runnable {
    final VoteInfoManager owner;
    final HashSet voteIds;

    /**
     * Instantiates a new vote fetch task.
     *
     * @param manager the manager
     * @param voteIds ids of the discussions to check
     */
    VoteFetchTask(final VoteInfoManager manager, final HashSet voteIds) {
        owner = manager;
        this.voteIds = voteIds;
    }

    @Override
    public void run() {
        // Runs on the background executor; refreshVotes reads this flag to skip overlapping
        // refreshes.
        owner.fetching = true;
        for (Long discId : (HashSet<Long>) voteIds) {

            DiscussionHolder holder = DiscussionCache.getInstance()
                    .getOrCreateHolder(discId);
            int voteId = holder.getActiveVoteId();
            // && binds tighter than ||. Skip when there is no active vote, or when option bit four
            // is unset and the discussion is not in recent chats.
            if (!holder.isOptionBitFourSet()
                    && !RecentChatManager.getInstance().hasDiscussion(discId)
                    || voteId == 0) {
                continue;
            }

            // No callback, so this only sends a request under addListener's rules, keyed by the
            // active vote id.
            owner.addListener(voteId, null);
        }
        owner.fetching = false;
    }
}
