package com.veltenex.session;

/**
 * Told by LowMemoryNotifier when the system runs low on memory.
 */
public interface LowMemoryListener {
    void onLowMemory();
}
