/*
 * Forwards a Long payload to ContactController.refreshLongEvent; any other payload type fails the
 * cast, and null passes through.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.ActionHandler;

final class ContactLongRefreshListener implements ActionHandler {

	final ContactController controller;

	ContactLongRefreshListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
	public void fire(Object data) {
		Long positionBox = (Long) data;
		ContactController.refreshLongEvent(controller, positionBox);
	}
}
