package com.zalsabex.ui.view.chat.discussion;

/** The kinds of rows a group chat's list shows: each cell's view type lies below the count. */
final class DiscussionItemTypes {
    /** The highest view type a chat cell gives is 38 (the loading row). */
    private static final int TYPE_COUNT = 39;

    private DiscussionItemTypes() {
    }

    static int getTypeCount() {
        return TYPE_COUNT;
    }
}
