/*
 * A queued asynchronous transfer; runPendingTasks reads getType as 1 for upload and 2 for
 * download.
 */
package com.renvemex.network.file.transfer;

public interface FileTask {
    int getType();
}
