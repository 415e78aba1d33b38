package com.veltenex.ui.control;

public interface ProfileScrollListener
{
    /**
     * Receives scroll offsets from a profile scroller.
     */
    void onScrolled(final BBProfileScroller scroller, int offset);
}
