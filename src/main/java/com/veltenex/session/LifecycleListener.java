package com.veltenex.session;

/**
 * Told when the app goes to the background or comes back (onEnterBackground, onEnterForeground)
 * and when the user's session starts and stops (onStart, onStop); each listener takes the calls
 * it needs.
 */
public interface LifecycleListener {

    default void onEnterForeground() {
    }

    default void onEnterBackground() {
    }

    default void onStart() {
    }

    default void onStop() {
    }
}
