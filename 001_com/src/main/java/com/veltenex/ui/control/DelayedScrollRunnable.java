package com.veltenex.ui.control;

/**
 * Scrolls the list sideways by the given number of pixels.
 */
final class DelayedScrollRunnable implements Runnable {
    final BBHorizontalScrollListView view;
    final int size;

    DelayedScrollRunnable(BBHorizontalScrollListView view, int size) {
        this.view = view;
        this.size = size;
    }

    @Override
    public final void run() {
        this.view.smoothScrollBy(this.size, 0);
    }
}
