package com.zalsabex.ui.view.buzz;

/**
 * The keyboard closed: the Buzz view is laid out again at its full height.
 */
final class SizeChangedTask implements Runnable {
    final BTBuzzWrapperView owner;

    SizeChangedTask(BTBuzzWrapperView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.buzzView.requestLayout();
    }
}
