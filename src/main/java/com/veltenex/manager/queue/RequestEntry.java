package com.veltenex.manager.queue;

/**
 * A request waiting for its answer, under its key, with how often it was sent.
 */
public final class RequestEntry<T> {
    final long key;
    public final T request;
    int sentTimes;
    Runnable task;

    RequestEntry(long key, T request) {
        this.key = key;
        this.request = request;
    }
}
