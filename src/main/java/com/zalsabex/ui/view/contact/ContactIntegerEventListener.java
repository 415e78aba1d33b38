/*
 * Forwards an Integer payload to ContactController.handleIntegerEvent. A payload of another type
 * fails the cast with ClassCastException, and null passes through as null.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.ActionHandler;

final class ContactIntegerEventListener implements ActionHandler {

	final ContactController controller;

	ContactIntegerEventListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
    public void fire(Object data) {
        Integer positionBox = (Integer) data;
        ContactController.handleIntegerEvent(controller, positionBox);
    }

}
