package com.zalsabex.ui.view.contact;

import com.veltenex.event.ActionHandler;

/**
 * A contact changed: the buddies are read again and the rows rebuilt.
 */
final class ContactUpdateHandler implements ActionHandler {
    final BTContactView view;

    ContactUpdateHandler(BTContactView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.controller != null) {
            view.controller.reloadData();
            ContactController.refreshContacts(view.controller);
        }
    }
}
