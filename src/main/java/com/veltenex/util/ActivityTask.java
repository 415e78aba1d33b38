package com.veltenex.util;

/**
 * A task that a loader runs once it has handed in its result; the task is valid when there is
 * one.
 */
public abstract class ActivityTask implements Runnable {
    private Object result;

    public void setResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    public boolean isValid() {
        return result != null;
    }
}
