package com.zalsabex.ui.view.buddy.add.contacts;

import com.zalsabex.ui.view.buddy.add.contacts.item.ImportedContactItem;
import com.veltenex.ui.base.ListViewController;

/**
 * Lists the imported contacts of one source (0 the phone book, 1 Facebook), each row telling
 * whether the contact is a buddy, another user or someone to invite; the search box filters them.
 */
public final class ContactsController extends ListViewController {

    int sourceType;

    public ContactsController() {
        m_section = new ContactsSection(this);
        m_adapter = new ContactsAdapter(this);
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
        bindData();
    }

    /**
     * Reads the stored contacts again.
     */
    public final void refresh() {
        bindData();
    }

    public final ImportedContactItem getContactItem(int position) {
        return (ImportedContactItem) m_section.getItem(position);
    }
}
