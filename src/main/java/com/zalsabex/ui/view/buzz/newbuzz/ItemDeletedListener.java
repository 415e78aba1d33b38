/*
 * On an event with a payload, reads the payload as an ItemIdChange, reloads the item under its new
 * id and reports that id to the controller. A null event or payload is ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.buzz.ItemIdChange;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class ItemDeletedListener extends MainThreadListener {
	final BuzzListController controller;

	ItemDeletedListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {
		if(event != null && event.data != null) {
			ItemIdChange data = (ItemIdChange)event.data;
			this.controller.adapter.updateItem(data.newId);
			BuzzListController.onItemChanged(this.controller, data.newId);
		}
	}
}
