package com.zalsabex.ui.view.doodle;

/**
 * Where a finger went down.
 */
final class TouchPoint {
    private final float x;
    private final float y;

    TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    final float getX() {
        return this.x;
    }

    final float getY() {
        return this.y;
    }
}
