/*
 * On an event whose payload is a Long item id, reloads that item in the adapter and reports the id
 * to the controller. Any other payload is ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class ItemRemovedListener extends MainThreadListener {
	final BuzzListController controller;
	
	ItemRemovedListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {
		if(event != null && event.data instanceof Long) {
			Long itemId = (Long)event.data;
			this.controller.adapter.updateItem(itemId.longValue());
			BuzzListController.onItemChanged(this.controller, itemId);
		}
	}
}
