package com.zalsabex.ui.view.contact;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

/**
 * Asks for confirmation before leaving. The event goes along so the callback can read the
 * discussion id from its data.
 */
final class LeaveClickListener extends MainThreadListener {
    final DiscussionListView owner;
    /** The dialog holds its callback weakly: kept here while the dialog shows. */
    private LeaveConfirmCallback callback;


    LeaveClickListener(DiscussionListView discussionListView) {
        this.owner = discussionListView;
    }

    @Override
    public final void onEvent(Event2 event2) {
        ConfirmDialogPopup confirmDialogPopup = new ConfirmDialogPopup(this.owner.getContext(), ResourceUtils.getString(R.string.bt_no_receive_messages));
        confirmDialogPopup.setCallback(callback = new LeaveConfirmCallback(this, event2));
        confirmDialogPopup.showAtCenter(this.owner.getRootView());
    }
}
