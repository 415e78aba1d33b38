package com.veltenex.util;

/**
 * A task that runs on the main loop with the result of work done elsewhere; it is valid once the
 * result has been handed to it.
 */
public abstract class ActivityTask implements Runnable {
    private Object result;
    private volatile boolean valid = false;

    public final void setResult(Object result) {
        this.result = result;
        this.valid = true;
    }

    public final Object getResult() {
        return result;
    }

    public final boolean isValid() {
        return valid;
    }
}
