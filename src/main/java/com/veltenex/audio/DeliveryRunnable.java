/*
 * Runs on the main thread after the loader's delay and passes every ready result to each of its
 * containers that still has a listener: on success it fills the container's data and calls
 * onLoaded, and on error it calls onErrorResponse.
 */
package com.veltenex.audio;

final class DeliveryRunnable implements Runnable {
    final AudioLoader loader;

    DeliveryRunnable(AudioLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        for (PendingRequest pendingRequest : this.loader.readyRequests.values()) {
            for (AudioContainer container : pendingRequest.containers) {
                // 引用仍然存在, 才进行回调job
                if (container.listener != null) {
                    if (pendingRequest.getError() == null) {
                        container.data = pendingRequest.data;
                        container.listener.onLoaded(container);
                        continue;
                    }
                    container.listener.onErrorResponse(pendingRequest.getError());
                }
            }
        }

        // Clearing the map and nulling pendingDispatch lets the next queued result post a fresh
        // run.
        this.loader.readyRequests.clear();
        this.loader.pendingDispatch = null;
    }
}
