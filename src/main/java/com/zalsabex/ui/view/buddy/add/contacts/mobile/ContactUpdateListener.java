package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;

/**
 * Told of "contract_upadte" (contacts imported, or the server's answer applied): the view shows
 * the stored contacts again.
 */
final class ContactUpdateListener extends MainThreadListener {

    final BTBuddyMobileContactView contactView;

    ContactUpdateListener(BTBuddyMobileContactView contactView) {
        this.contactView = contactView;
    }

    @Override
    public final void onEvent(Event2 event) {
        MainLoop.getInstance().post(new RefreshContactsRunnable(this));
    }
}
