package com.veltenex.ui.control;

/**
 * Receives the text an input popup was confirmed with, or its cancellation.
 */
public interface EditCallback
{
    void onFinish(String text);

    void onCancel();
}
