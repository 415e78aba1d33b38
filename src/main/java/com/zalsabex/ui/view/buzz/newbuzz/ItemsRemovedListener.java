/*
 * Removes the ids carried by an id-list event from the controller's adapter. It notifies a data
 * change only when the adapter reports a removal, then refreshes the controller's views.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.list.IdListEvent;

import java.util.List;

final class ItemsRemovedListener extends MainThreadListener {
	final BuzzListController controller;

	ItemsRemovedListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {
		// Null events and events of any other type are ignored.
		if(event instanceof IdListEvent) {
			List<Long> data = ((IdListEvent)event).itemIds;
			// Data changes are notified only when something was removed, but views refresh either
			// way.
			if(this.controller.adapter.removeItems(data)) {
				BuzzListController.notifyDataChanged(this.controller);
			}
			this.controller.refreshViews();
		}
	}
}
