package com.veltenex.ui.control.profile.image;

/**
 * Told when the user has changed the profile photos (added, replaced, removed or reordered one).
 */
public interface ImageChangeListener {
    void onImageChanged();
}
