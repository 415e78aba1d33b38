package com.zalsabex.ui.view.buddy.add.contacts;

import com.zalsabex.features.ContactManager;
import com.zalsabex.ui.view.buddy.add.contacts.item.ImportedContactItem;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.ui.base.ListSection;

import java.util.Locale;

/**
 * The rows of ContactsController: the stored contacts of its source, or those whose name or
 * number holds the search text.
 */
final class ContactsSection extends ListSection<ImportedContactItem> {

    final ContactsController controller;

    ContactsSection(ContactsController controller) {
        this.controller = controller;
    }

    @Override
    public final void reset() {
        super.reset();
        for (BBLocalContactInfo contact : ContactManager.filterContactsByType(ContactManager.getContacts(), controller.sourceType)) {
            m_hostList.add(new ImportedContactItem(contact));
        }
    }

    @Override
    public final void performFilter(String filter) {
        super.performFilter(filter);
        String query = filter.toLowerCase(Locale.getDefault());
        for (BBLocalContactInfo contact : ContactManager.filterContactsByType(ContactManager.getContacts(), controller.sourceType)) {
            String name = contact.getDisplayname() == null ? "" : contact.getDisplayname().toLowerCase(Locale.getDefault());
            if (name.contains(query) || contact.getNumber().contains(query)) {
                m_hostList.add(new ImportedContactItem(contact));
            }
        }
    }
}
