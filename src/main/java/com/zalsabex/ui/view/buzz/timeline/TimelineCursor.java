package com.zalsabex.ui.view.buzz.timeline;

/**
 * The last post id of a page with no posts: nothing to page on from.
 */
public final class TimelineCursor {
    public static final long DEFAULT = 0L;

    private TimelineCursor() {
    }
}
