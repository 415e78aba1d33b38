package com.veltenex.audio;

import com.android.volley.Response;

/**
 * Hears a load of AudioLoader: onLoaded at once (the container may hold no data yet) and again
 * when the fetch brings the bytes; onErrorResponse when it fails.
 */
public interface AudioLoadListener extends Response.ErrorListener {
    void onLoaded(AudioContainer container);
}
