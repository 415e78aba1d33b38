/*
 * Synchronous download waiter; data is set when another download with the same key finishes, and
 * stays null after a failure.
 */
package com.renvemex.network.file.transfer;

final class DownloadWaiter extends PendingRequest {
    byte[] data = null;

    public DownloadWaiter(int priority, String key) {
        super(priority, key);
    }
}
