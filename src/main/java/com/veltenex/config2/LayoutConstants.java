package com.veltenex.config2;

import com.veltenex.chat.ScreenDensity;

/**
 * Sizes shared by the layouts built in code.
 */
public final class LayoutConstants {

    /** The least height of a row in a chat. */
    public static final int minItemHeight = ScreenDensity.dpToPx(40);

    private LayoutConstants() {
    }
}
