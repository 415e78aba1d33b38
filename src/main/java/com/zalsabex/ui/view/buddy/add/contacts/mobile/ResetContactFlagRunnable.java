/*
 * Calls ContactManager.syncContacts with false on whichever thread runs it; ImportClickListener
 * posts it to the background executor.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import com.zalsabex.features.ContactManager;

final class ResetContactFlagRunnable implements Runnable {

    final ImportClickListener parent;

    ResetContactFlagRunnable(ImportClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        ContactManager.getInstance().syncContacts(false);
    }
}
