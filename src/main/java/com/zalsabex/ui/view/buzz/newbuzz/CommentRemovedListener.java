/*
 * On an event carrying an ItemIdChange, reloads the post under its new id in the controller's
 * adapter and reports that id to the controller. Other payloads are ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.buzz.ItemIdChange;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class CommentRemovedListener extends MainThreadListener {
	final BuzzListController controller;
	
	CommentRemovedListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {
		if(event != null && event.data instanceof ItemIdChange) {
			Long itemId = ((ItemIdChange)event.data).newId;
			this.controller.adapter.updateItem(itemId.longValue());
			BuzzListController.onItemChanged(this.controller, itemId);
		}
	}
}
