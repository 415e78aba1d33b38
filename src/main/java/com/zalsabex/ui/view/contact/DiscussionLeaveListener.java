package com.zalsabex.ui.view.contact;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.UnreadCountManager;

final class DiscussionLeaveListener extends MainThreadListener {
    final DiscussionListView owner;


    DiscussionLeaveListener(DiscussionListView discussionListView) {
        this.owner = discussionListView;
    }

    @Override
    public final void onEvent(Event2 event2) {
        // Reacts only to the leave started from this view; leave events for other ids are ignored.
        // The event data must be a Long.
        if (this.owner.currentDiscussionId == (Long) event2.data) {
            this.owner._hideOp();
            this.owner.cancelTimeout();
            UnreadCountManager unreadCounts = UnreadCountManager.getInstance();

            // Builds the session key from the id, e.g. id 42 gives "group.42".
            String s = "group." + this.owner.currentDiscussionId;
            unreadCounts.clearSession(s);

            BBSettingsConfigManager.getInstance().removeDiscussionConfig(this.owner.currentDiscussionId);
            RecentChatManager.getInstance().removeDiscussionRecent(Long.valueOf(this.owner.currentDiscussionId));
        }

    }
}
