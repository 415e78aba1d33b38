package com.veltenex.image;

/**
 * Hears how an image task goes; state 4 means its load has ended.
 */
public interface TaskCallback {
    void handleState(BaseImageTask task, int state);
}
