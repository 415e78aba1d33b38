package com.veltenex.ui.control;

/**
 * Told when the user confirms a LikePopup.
 */
public interface LikeListener {
    void onLikeConfirmed();
}
