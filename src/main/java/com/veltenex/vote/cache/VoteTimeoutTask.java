package com.veltenex.vote.cache;

import com.veltenex.util.Logger;

/**
 * Runs when a vote timer expires: requests the vote info again and notifies
 * the timer's listeners.
 */
final class VoteTimeoutTask implements Runnable {
    final VoteTimer timer;

    /**
     * Instantiates a new vote timeout task.
     *
     * @param timer the timer
     */
    VoteTimeoutTask(final VoteTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        Logger.debug("Vote Timer Vote Id %s expired duration %s, firing a retrieve request",
                timer.voteId, timer.duration);
        // Asks for the vote info again with no callback, subject to addListener's 10-second rule.
        VoteInfoManager.getInstance().addListener(timer.voteId, null);

        try {
            // VoteInfoManager, as a listener, drops this timer from its map in onVoteExpired.
            for (VoteListener listener : timer.listeners.keySet()) {
                if (listener != null) {
                    listener.onVoteExpired(timer.voteId);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // Cleared in finally so the timer can be started again even if a listener throws.
            this.timer.task = null;
        }
    }
}
