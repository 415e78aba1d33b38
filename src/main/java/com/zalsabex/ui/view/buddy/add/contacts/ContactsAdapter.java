package com.zalsabex.ui.view.buddy.add.contacts;

import android.content.Context;

import com.zalsabex.ui.view.buddy.add.contacts.item.ImportedContactItem;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * Binds ContactsController's rows to its list.
 */
final class ContactsAdapter extends SectionAdapter<ImportedContactItem> {

    final ContactsController controller;

    ContactsAdapter(ContactsController controller) {
        this.controller = controller;
    }

    @Override
    protected final Context _getContext() {
        return controller._getAttachedView().getContext();
    }

    @Override
    protected final Section<ImportedContactItem> _getSection() {
        return controller.m_section;
    }
}
