package com.zalsabex.ui.view.buddy.add.contacts;

import android.content.Context;

import com.zalsabex.ui.view.buddy.add.contacts.item.ContactInfo2;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * Binds ContactsController's rows to its list.
 */
final class ContactsAdapter extends SectionAdapter<ContactInfo2> {

    final ContactsController controller;

    ContactsAdapter(ContactsController controller) {
        this.controller = controller;
    }

    @Override
    protected final Context _getContext() {
        return controller._getAttachedView().getContext();
    }

    @Override
    protected final Section<ContactInfo2> _getSection() {
        return controller.m_section;
    }
}
