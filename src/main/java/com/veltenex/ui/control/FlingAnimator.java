package com.veltenex.ui.control;

import com.veltenex.loop.MainLoop;

final class FlingAnimator implements Runnable {
    final BBPinchImageView view;
    float velocityX = 0.0f;
    float velocityY = 0.0f;

    public FlingAnimator(BBPinchImageView view, float velocityX, float velocityY) {
        this.view = view;
        // The x and y velocities are kept as passed, so this animator moves on both axes.
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    @Override
    public final void run() {
        if (this.view.isFlinging) {
            if (!(Math.abs(this.velocityX) > 300.0f) && !(Math.abs(this.velocityY) > 300.0f)) {
                this.view.isFlinging = false;
            } else {
                // Each 25 ms frame moves velocity/40: 1200 moves 30 px, then speed drops to 900.
                this.view.displayMatrix.postTranslate(this.velocityX / 40.0f, this.velocityY / 40.0f);
                // Slow down by a fixed step each frame until the velocity drops below the threshold.
                this.velocityY = this.velocityY > 0.0f ? this.velocityY - 300.0f : this.velocityY + 300.0f;
                this.velocityX = this.velocityX > 0.0f ? this.velocityX - 300.0f : this.velocityX + 300.0f;
                // If each axis either cannot scroll or has its image edge at or past the view edge
                // without positive velocity, only notify; otherwise clamp.
                if ((this.view.imageBounds.bottom >= this.view.viewHeight && !(this.velocityY > 0.0f) || !this.view.verticalScrollable)
                        && (this.view.imageBounds.right >= this.view.viewWidth && !(this.velocityX > 0.0f) || !this.view.horizontalScrollable)) {
                    this.view.onMatrixChanged();
                } else {
                    this.view.clampToBounds(this.view.verticalScrollable);
                }
                MainLoop.getInstance().postDelayed(this, 25);
            }
        }
    }
}
