/*
 * Refreshes the controller's contacts on every main-thread event, ignoring the event's contents.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class ContactUpdateListener extends MainThreadListener {

	final ContactController controller;

	ContactUpdateListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
	public void onEvent(Event2 event) {
		ContactController.refreshContacts(controller);
	}
}
