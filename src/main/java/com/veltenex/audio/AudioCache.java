package com.veltenex.audio;

/**
 * Where AudioLoader keeps the voice bytes it fetched, by key.
 */
public interface AudioCache {
    byte[] get(String key);

    void put(String key, byte[] data);
}
