/*
 * Runs when a leave request gets no answer within the delay LeaveConfirmCallback sets. It shows a
 * network-error toast and hides the wait indicator.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

final class TimeoutRunnable implements Runnable {
    final DiscussionListView owner;


    TimeoutRunnable(DiscussionListView discussionListView) {
        this.owner = discussionListView;
    }

    @Override
    public final void run() {
        ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
        this.owner._hideOp();
        // Clearing the field lets the next leave confirmation arm a new timeout.
        this.owner.timeoutTask = null;
    }
}
