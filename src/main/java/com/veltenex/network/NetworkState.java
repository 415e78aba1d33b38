package com.veltenex.network;

/**
 * Whether a verification request is on its way: while it is, a network error does not reconnect
 * at once (the request's own timeout deals with it).
 */
public final class NetworkState {
    private static final NetworkState instance = new NetworkState();

    private volatile boolean pending;

    private NetworkState() {
    }

    public static NetworkState getInstance() {
        return instance;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
