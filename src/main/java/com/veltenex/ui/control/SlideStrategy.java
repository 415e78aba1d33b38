/*
 * Per-panel slide rules that the touch and gesture listeners read from the panel's tag.
 */
package com.veltenex.ui.control;

interface SlideStrategy {
    public abstract int getDirection();

    public abstract int getPosition(float f);

    public abstract int getSnapTarget(float f);

    public abstract int getFlingTarget(float f);
}
