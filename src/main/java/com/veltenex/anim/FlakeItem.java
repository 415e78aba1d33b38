package com.veltenex.anim;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * One flake falling over a chat: its picture at a scale, where it is and how opaque (0-255); the
 * animations set x, y and alpha by name.
 */
public final class FlakeItem {
    private final BitmapDrawable drawable;
    private final Rect bounds;
    private float x;
    private float y;
    private int alpha = 255;

    public FlakeItem(BitmapDrawable drawable, float scale) {
        this.drawable = drawable;
        this.bounds = new Rect(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                (int) (drawable.getIntrinsicHeight() * scale));
    }

    public BitmapDrawable getDrawable() {
        return drawable;
    }

    /** The scaled size, at the origin; the chat translates the canvas to x, y. */
    public Rect getBounds() {
        return bounds;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
