package com.veltenex.vote.cache;

/**
 * Told when a vote's timer runs out.
 */
public interface VoteListener {
    void onVoteExpired(int voteId);
}
