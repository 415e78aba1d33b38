package com.veltenex.audio;

/**
 * One load of AudioLoader: the URL asked for and, once there, its bytes.
 */
public final class AudioContainer {
    final AudioLoader loader;
    byte[] data;
    final String requestUrl;
    final String cacheKey;
    final AudioLoadListener listener;

    AudioContainer(AudioLoader loader, byte[] data, String requestUrl, String cacheKey, AudioLoadListener listener) {
        this.loader = loader;
        this.data = data;
        this.requestUrl = requestUrl;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    public byte[] getData() {
        return data;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
