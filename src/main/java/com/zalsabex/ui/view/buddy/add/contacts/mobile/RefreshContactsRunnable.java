/*
 * Refreshes the contact view after an update: it sets the empty-list text to no contacts, reloads
 * the list, attaches the search box if it is not already shown, and calls _hideOp.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

final class RefreshContactsRunnable implements Runnable {

    final ContactUpdateListener updateListener;

    RefreshContactsRunnable(ContactUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public final void run() {
        updateListener.contactView.showNoContactsMessage();
        updateListener.contactView.reloadContacts();

        // The check makes sure the search listeners are attached only once; requestLayout lets the
        // action bar measure the newly shown box.
        if (!updateListener.contactView.m_actionBar.isSearchBoxShown()) {
            updateListener.contactView.m_actionBar.showSearchBox();
            updateListener.contactView.m_actionBar.setQueryChangedListener(updateListener.contactView.contactsController);
            updateListener.contactView.m_actionBar.setSearchListener(updateListener.contactView.contactsController);

            updateListener.contactView.m_actionBar.requestLayout();
        }
        updateListener.contactView._hideOp();
    }
}
