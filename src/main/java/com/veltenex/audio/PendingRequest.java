package com.veltenex.audio;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * A fetch in flight and every load waiting for it; it ends with the bytes or an error.
 */
final class PendingRequest {
    final AudioLoader loader;
    final Request<?> request;
    final List<AudioContainer> containers = new ArrayList<AudioContainer>();
    byte[] data;
    private VolleyError error;

    PendingRequest(AudioLoader loader, Request<?> request, AudioContainer container) {
        this.loader = loader;
        this.request = request;
        containers.add(container);
    }

    void addContainer(AudioContainer container) {
        containers.add(container);
    }

    void setError(VolleyError error) {
        this.error = error;
    }

    VolleyError getError() {
        return error;
    }
}
