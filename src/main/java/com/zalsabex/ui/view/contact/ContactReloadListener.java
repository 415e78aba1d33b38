/*
 * Ignores its payload and asks the controller to refresh the contacts on every action.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.ActionHandler;

final class ContactReloadListener implements ActionHandler {

	final ContactController controller;

	ContactReloadListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
    public void fire(Object data) {
		ContactController.refreshContacts(controller);
    }

}
