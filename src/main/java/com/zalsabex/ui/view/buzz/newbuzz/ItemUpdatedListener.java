/*
 * Replaces the item under its old id with the new id in the adapter and reports the old id to the
 * controller. The old id is also cleared from the failed posts, and that view is refreshed only
 * when the id was there.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.buzz.ItemIdChange;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class ItemUpdatedListener extends MainThreadListener {
	final BuzzListController controller;

	ItemUpdatedListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {

		if(event != null && event.data != null) {
			ItemIdChange data = (ItemIdChange)event.data;
			long itemId = data.oldId;
			this.controller.adapter.replaceItem(itemId, data.newId);
			BuzzListController.onItemChanged(this.controller, itemId);
			if(this.controller.postFailedIds.contains(itemId)) {
				this.controller.postFailedIds.remove(itemId);
				this.controller.postFailedView.refresh();
			}
		}
	}
}
