package com.veltenex.event;

/**
 * Where a listener gets its events: on the main thread, or on whichever thread posts them.
 */
public enum ThreadOption {
    MAIN_THREAD,
    ANY_THREAD
}
