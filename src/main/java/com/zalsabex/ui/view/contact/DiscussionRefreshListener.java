/*
 * Rebuilds the owner's cells and refreshes its adapter on every event it is registered for, and
 * hides any wait indicator.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class DiscussionRefreshListener extends MainThreadListener {
    final DiscussionListView owner;


    DiscussionRefreshListener(DiscussionListView discussionListView) {
        this.owner = discussionListView;
    }

    @Override
    public final void onEvent(Event2 event2) {
        // Skips events that arrive before onViewInit attaches the adapter or after onDestroy nulls
        // listView.
        if ((this.owner.listView != null) && (this.owner.listView.getAdapter() != null)) {
            this.owner._hideOp();
            this.owner.loadGroups();
            this.owner.listAdapter.notifyDataSetChanged();
        }
    }
}
