package com.zalsabex.ui.view.doodle;

/**
 * A position on the doodle, in view pixels.
 */
final class DoodlePoint {
    float x;
    float y;

    DoodlePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    DoodlePoint(DoodlePoint other) {
        this(other.x, other.y);
    }
}
