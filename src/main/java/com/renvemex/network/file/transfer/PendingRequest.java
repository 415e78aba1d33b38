/*
 * Base of the synchronous waiters: priority orders them in the waiters queue, and key links a
 * waiter to transfers of the same file.
 */
package com.renvemex.network.file.transfer;

class PendingRequest {
    protected int priority;
    protected String key;

    public PendingRequest(int priority, String token) {
        this.priority = priority;
        this.key = token;
    }
}
