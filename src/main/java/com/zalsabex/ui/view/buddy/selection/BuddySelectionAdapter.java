package com.zalsabex.ui.view.buddy.selection;

import android.content.Context;

import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * Binds BuddySelectionController's rows to its list.
 */
final class BuddySelectionAdapter extends SectionAdapter<ContactCell> {

    final BuddySelectionController controller;

    BuddySelectionAdapter(BuddySelectionController controller) {
        this.controller = controller;
    }

    @Override
    protected final Context _getContext() {
        return controller._getAttachedView().getContext();
    }

    @Override
    protected final Section<ContactCell> _getSection() {
        return controller.m_section;
    }
}
