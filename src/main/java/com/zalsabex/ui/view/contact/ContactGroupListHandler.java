package com.zalsabex.ui.view.contact;

import com.veltenex.event.ActionHandler;

/**
 * The group list changed: the rows (with the groups entry) are rebuilt.
 */
final class ContactGroupListHandler implements ActionHandler {
    final BTContactView view;

    ContactGroupListHandler(BTContactView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.controller != null) {
            ContactController.refreshContacts(view.controller);
        }
    }
}
