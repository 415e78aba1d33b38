/*
 * Forwards an Integer payload to ContactController.selectItem; any other payload type fails the
 * cast, and null passes through.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.ActionHandler;

final class ContactSelectionListener implements ActionHandler {

	final ContactController controller;

	ContactSelectionListener(final ContactController controller) {
		this.controller = controller;
	}

    @Override
    public void fire(Object data) {
        Integer positionBox = (Integer) data;
        ContactController.selectItem(controller, positionBox);
    }

}
