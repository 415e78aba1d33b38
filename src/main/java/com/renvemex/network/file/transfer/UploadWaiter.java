/*
 * Synchronous upload waiter; resultCode starts at -1, and another caller's same-key upload writes
 * its result there, where 0 ends the wait.
 */
package com.renvemex.network.file.transfer;

final class UploadWaiter extends PendingRequest {
    int resultCode = -1;

    public UploadWaiter(int priority, String key) {
        super(priority, key);
    }
}
