package com.veltenex.util;

import com.veltenex.ui.base.SimpleCallback;

/**
 * A task posted to the main loop that tells its callback, when one is set, after it ran.
 */
public abstract class LoopTask implements Runnable {
    protected SimpleCallback callback;

    public void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }
}
