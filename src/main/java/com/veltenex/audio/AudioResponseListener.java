/*
 * Handles a successful audio fetch for one cache key. It writes the bytes to the cache first, so
 * later loads for the key hit the cache, and then moves the key's pending request, now holding the
 * data, into the delivery queue.
 */
package com.veltenex.audio;

import com.android.volley.Response;

final class AudioResponseListener implements Response.Listener {
    final AudioLoader loader;
    final String key;

    AudioResponseListener(AudioLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public final void onResponse(Object response) {
        byte[] data = (byte[]) response;
        this.loader.cache.put(this.key, data);
        PendingRequest pendingRequest = this.loader.pendingRequests.remove(this.key);
        if (pendingRequest != null) {
            pendingRequest.data = data;
            this.loader.queueForDelivery(this.key, pendingRequest);
        }

    }
}
