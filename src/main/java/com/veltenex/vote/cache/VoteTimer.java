package com.veltenex.vote.cache;

import com.veltenex.loop.MainLoop;

import java.util.WeakHashMap;

/**
 * Vote timer.
 */
public final class VoteTimer {

    /** The vote id. */
    int voteId;

    /** The duration in seconds. */
    int duration;

    /** The listeners. */
    WeakHashMap<VoteListener, Void> listeners;

    /** The pending timeout task. */
    Runnable task;

    /**
     * Instantiates a new vote timer.
     *
     * @param voteId the vote id
     */
    public VoteTimer(final int voteId) {
        // 0 marks a timer never scheduled; scheduleTimer uses it to choose start over restart.
        duration = 0;
        // Weak keys let a listener be collected without being removed. Values are always null.
        listeners = new WeakHashMap<VoteListener, Void>();

        this.voteId = voteId;
    }

    /**
     * Adds the listener.
     *
     * @param calledBack the called back
     */
    public final void addListener(final VoteListener calledBack) {
        listeners.put(calledBack, null);
    }

    /**
     * Gets the duration.
     *
     * @return the duration
     */
    public final int getDuration() {
        return duration;
    }

    /**
     * Sets the duration.
     *
     * @param duration the new duration
     */
    public final void setDuration(final int duration) {
        this.duration = duration;
    }

    /**
     * Schedules the timeout ten seconds after the duration, unless one is
     * already scheduled.
     */
    public final void start() {
        if (this.task == null) {
            this.task = new VoteTimeoutTask(this);
            // Seconds to milliseconds plus a 10-second margin: a duration of 30 posts after 40000
            // ms.
            MainLoop.getInstance().postDelayed(this.task, duration
                    * 1000 + 10000);
        }
    }

    /**
     * Cancel.
     */
    public final void cancel() {
        // task stays set, so start will not schedule again until restart or the task itself clears
        // it.
        if (this.task != null) {
            MainLoop.getInstance().remove(this.task);
        }
    }

    /**
     * Restart.
     */
    public final void restart() {
        this.cancel();
        // Clearing task is what lets start post a new timeout.
        this.task = null;
        this.start();
    }
}
