package com.veltenex.audio;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Fetches the bytes at a URL as they are.
 */
final class AudioFetchRequest extends Request<byte[]> {
    private final Response.Listener listener;

    AudioFetchRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }
}
