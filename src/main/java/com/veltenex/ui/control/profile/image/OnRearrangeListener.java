package com.veltenex.ui.control.profile.image;

/**
 * Told that a dragged item moved from one position to another (toPosition counts after removal).
 */
public interface OnRearrangeListener {
    void onRearrange(int fromPosition, int toPosition);
}
