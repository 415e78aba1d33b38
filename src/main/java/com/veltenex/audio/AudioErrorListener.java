/*
 * Handles a failed audio fetch for one cache key. It takes the key's pending request out of the
 * loader's in-flight map, records the error on it and queues it so every waiting container is
 * told.
 */
package com.veltenex.audio;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AudioErrorListener implements Response.ErrorListener {
    final AudioLoader loader;
    final String key;

    AudioErrorListener(AudioLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PendingRequest pendingRequest = this.loader.pendingRequests.remove(this.key);
        if (pendingRequest != null) {
            pendingRequest.setError(error);
            this.loader.queueForDelivery(this.key, pendingRequest);
        }

    }
}
