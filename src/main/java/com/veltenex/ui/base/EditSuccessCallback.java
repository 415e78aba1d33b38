package com.veltenex.ui.base;

/**
 * Receives the outcome of an edit or of an activity started for result.
 */
public interface EditSuccessCallback {

    void run(int resultCode, Object data);
}
