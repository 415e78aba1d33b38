/*
 * Removes a deleted post from the list. When its id is among the failed posts, it is dropped there
 * and the failed view is refreshed first; then the adapter drops the item and the list is
 * notified. A null id does nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.ActionHandler;

final class ItemDeleteCallback implements ActionHandler {
	final BuzzListController controller;
	
	ItemDeleteCallback(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void fire(Object itemIdObj) {
		if(itemIdObj != null) {
			Long itemId = (Long)itemIdObj;
			if(this.controller.postFailedIds.contains(itemId)) {
				this.controller.postFailedIds.remove(itemId);
				this.controller.postFailedView.refresh();
			}
			this.controller.adapter.removeItem(itemId);
			BuzzListController.notifyDataChanged(this.controller);
		}
	}
}
