package com.veltenex.ui.base;

/**
 * This class abstracts the callback when the popup is dismissed
 */
public interface DismissCallback {
    /**
     * Called by the dismiss listeners before the passcode popup flag is cleared.
     */
    void onDismissed();
}
