package com.zalsabex.ui.view.chat.tag;

import android.content.Context;

/**
 * The members of a discussion to pick from when mentioning someone (@) in its chat; a pick is told
 * on the tag-selection event.
 */
public final class BBDiscussionTagOverlayListView extends BBBaseOverlayListView {
    final long discussionId;

    public BBDiscussionTagOverlayListView(Context context, long discussionId) {
        super(context);
        this.discussionId = discussionId;
        controller = new DiscussionTagSelectionController(this);
        controller.attach(listView, this);
    }
}
