package com.zalsabex.ui.view.doodle;

/**
 * The frame of the element being dragged: its centre, its size (one value, or width and height),
 * and its rotation in degrees. The flags tell which of size, width/height and rotation a gesture
 * may change.
 */
final class ElementTransformer {
    float x;
    float y;
    float size;
    float width;
    float height;
    float rotation;
    private boolean scaleSize;
    private boolean scaleSides;
    private boolean rotate;

    final void setFrame(float x, float y, boolean scaleSize, float size, boolean scaleSides, float width, float height, boolean rotate, float rotation) {
        this.x = x;
        this.y = y;
        this.scaleSize = scaleSize;
        this.size = size;
        this.scaleSides = scaleSides;
        this.width = width;
        this.height = height;
        this.rotate = rotate;
        this.rotation = rotation;
    }

    final void translate(float dx, float dy) {
        this.x += dx;
        this.y += dy;
    }

    /**
     * A two-finger gesture: the fingers' distance grew by ratio and their angle turned by degrees.
     */
    final void pinch(float ratio, float degrees) {
        if (this.scaleSize) {
            this.size *= ratio;
        }
        if (this.scaleSides) {
            this.width *= ratio;
            this.height *= ratio;
        }
        if (this.rotate) {
            this.rotation += degrees;
        }
    }
}
