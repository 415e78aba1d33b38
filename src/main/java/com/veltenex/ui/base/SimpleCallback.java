package com.veltenex.ui.base;

/**
 * A callback that carries nothing.
 */
public interface SimpleCallback {

    void onCallback();
}
