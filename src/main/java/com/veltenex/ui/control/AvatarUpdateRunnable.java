/*
 * Wraps an index in a Runnable, so a later post calls the control's __updateUI with that index.
 */
package com.veltenex.ui.control;

final class AvatarUpdateRunnable implements Runnable {

    final BBUserAvatarBasicControl control;
    final int index;

    AvatarUpdateRunnable(BBUserAvatarBasicControl avatarcontrol, int i) {
        control = avatarcontrol;
        index = i;
    }

    public final void run() {
        control.__updateUI(index);
    }
}
