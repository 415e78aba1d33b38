package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * Shows the contact rows of the controller's ContactListProvider.
 */
final class ContactSectionAdapter extends SectionAdapter<ContactCell> {
    private final ContactController controller;

    ContactSectionAdapter(ContactController controller) {
        this.controller = controller;
    }

    @Override
    protected Context _getContext() {
        return controller.getContext();
    }

    @Override
    protected Section<ContactCell> _getSection() {
        return controller.listAdapter;
    }
}
