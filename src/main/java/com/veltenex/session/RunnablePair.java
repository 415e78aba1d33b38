package com.veltenex.session;

/**
 * What to run when a load fails and when it succeeds.
 */
public final class RunnablePair {
    public final Runnable failed;
    public final Runnable succeeded;

    public RunnablePair(Runnable failed, Runnable succeeded) {
        this.failed = failed;
        this.succeeded = succeeded;
    }
}
