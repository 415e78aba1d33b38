package com.veltenex.image;

/**
 * Delivers an answer that came during a layout pass once that pass is over.
 */
final class ImageCallbackRunnable implements Runnable {
    final ImageLoadListener listener;
    final ImageContainer container;

    ImageCallbackRunnable(ImageLoadListener listener, ImageContainer container) {
        this.listener = listener;
        this.container = container;
    }

    @Override
    public final void run() {
        this.listener.onResponse(this.container, false);
    }
}
