/*
 * Handles the answer from a leave confirmation box. When the button value is false, it shows a
 * wait indicator, records the discussion id carried by the event, asks DiscussionManager to leave
 * that discussion and arms a ten-second TimeoutRunnable. A true value does nothing.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceUtils;

final class LeaveConfirmCallback implements ConfirmBoxCallback {
    final LeaveClickListener parent;
    final Event2 event;


    LeaveConfirmCallback(LeaveClickListener parent, Event2 event) {
        this.parent = parent;
        this.event = event;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean b) {
        if (!b) {
            DiscussionListView discussionListView = this.parent.owner;

            DiscussionListView discussionListView2 = this.parent.owner;

            String s = ResourceUtils.getString(R.string.label_please_wait);
            boolean b2 = false;

            discussionListView2._displayOp(s, b2);

            // event.data must be a Long; unboxing null or another type throws.
            discussionListView.currentDiscussionId = (Long) this.event.data;

            DiscussionManager.getInstance();

            long l = this.parent.owner.currentDiscussionId;
            // The id is read back from the owner, so the stored currentDiscussionId and the
            // request use the same value.
            DiscussionManager.leaveDiscussion(l);
            // Arms a timeout that reports a network error if no leave confirmation arrives
            if (this.parent.owner.timeoutTask == null) {
                this.parent.owner.timeoutTask = new TimeoutRunnable(this.parent.owner);

                // If a timeout is already pending, a second confirmation keeps the first deadline,
                // which stays 10000 ms after the earlier request.
                MainLoop.getInstance().postDelayed(this.parent.owner.timeoutTask, 10000);
            }
        }

    }
}
