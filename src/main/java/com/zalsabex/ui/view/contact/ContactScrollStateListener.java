/*
 * On a main-thread event, saves the attached list's scroll state into the controller: the first
 * visible position, the item count, and the top of the first on-screen child. It resets the
 * position to 0 when the adapter rejects it, then refreshes the contacts.
 */
package com.zalsabex.ui.view.contact;

import android.widget.ListView;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class ContactScrollStateListener extends MainThreadListener {

	final ContactController controller;

	ContactScrollStateListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
	public void onEvent(Event2 event) {
		controller.firstVisiblePosition = controller._getAttachedView().getFirstVisiblePosition();
		controller.itemCount = controller._getAttachedView().getCount();
		// An empty or not-yet-laid-out list has no child at index 0, so the top falls back to 0.
		if (controller._getAttachedView().getChildAt(0) != null) {
			controller.firstChildTop = controller._getAttachedView().getChildAt(0).getTop();
		} else {
			controller.firstChildTop = 0;
		}

		// reset first position if invalid
		if (!controller.listAdapter.isValidPosition(controller.firstVisiblePosition)) {
			controller.firstVisiblePosition = 0;
		}

		// refresh listing
		ContactController.refreshContacts(controller);
	}
}
