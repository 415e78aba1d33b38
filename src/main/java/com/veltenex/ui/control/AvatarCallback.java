package com.veltenex.ui.control;

/**
 * Held by BBAvatarEditControl for whoever wants to hear of a new avatar; the control only looks it
 * up after storing the avatar.
 */
public interface AvatarCallback {
}
