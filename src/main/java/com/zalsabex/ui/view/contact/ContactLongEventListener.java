/*
 * Forwards a Long payload to ContactController.handleLongEvent; any other payload type fails the
 * cast, and null passes through.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.ActionHandler;

final class ContactLongEventListener implements ActionHandler {

	final ContactController controller;

	ContactLongEventListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
	public void fire(Object data) {
		Long positionBox = (Long) data;
		ContactController.handleLongEvent(controller, positionBox);
	}
}
