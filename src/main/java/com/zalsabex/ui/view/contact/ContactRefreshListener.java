/*
 * On each main-thread event, reloads the controller's data and then refreshes the contacts, with
 * the reload always done before the refresh.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class ContactRefreshListener extends MainThreadListener {

	final ContactController controller;

	ContactRefreshListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
	public void onEvent(Event2 event) {
		controller.reloadData();
		ContactController.refreshContacts(controller);
	}

}
