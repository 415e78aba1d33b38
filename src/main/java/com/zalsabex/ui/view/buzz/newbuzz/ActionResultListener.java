/*
 * Refreshes a post in the buzz list after an action on it reports success. The controller's
 * adapter reloads that item, then the list is told its data changed and the views are redrawn.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.buzz.BuzzActionResult;

final class ActionResultListener extends MainThreadListener {
	final BuzzListController controller;
	
	ActionResultListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {
		if(event.data != null) {
			BuzzActionResult result = (BuzzActionResult)event.data;
			// Any other result code leaves the list as it is.
			if(result.resultCode == BuzzActionResult.RESULT_SUCCESS) {
				this.controller.adapter.updateItem(result.itemId);
				BuzzListController.notifyDataChanged(this.controller);
				this.controller.refreshViews();
			}
		}
	}
}
