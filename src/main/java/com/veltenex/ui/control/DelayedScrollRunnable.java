package com.veltenex.ui.control;

/**
 * The scroll that BBHorizontalScrollListView.scrollDelayed posts: the list moves right by the
 * given number of pixels.
 */
final class DelayedScrollRunnable implements Runnable
{
    final BBHorizontalScrollListView view;
    final int distance;

    DelayedScrollRunnable(BBHorizontalScrollListView view, int distance)
    {
        this.view = view;
        this.distance = distance;
    }

    @Override
    public final void run()
    {
        view.smoothScrollBy(distance, 0);
    }
}
