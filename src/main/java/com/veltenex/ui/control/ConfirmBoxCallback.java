package com.veltenex.ui.control;

public interface ConfirmBoxCallback
{
    /**
     * confirmed is true from CancelButtonClickListener and false from the other two button listeners.
     */
    void onBBPopupConfirmBoxButtonClicked(boolean confirmed);
}
