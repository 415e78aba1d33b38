/*
 * Hook that DialogCancelListener runs after resetting its manager on cancel.
 */
package com.veltenex.ui.control;

public interface CancelCallback {
    public void onCancel();
}
