/*
 * Handles a comment-added event on the main thread. It refreshes the commented item's row in the
 * controller's adapter, then reports that item id as changed to the controller.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class CommentAddedListener extends MainThreadListener {
	final BuzzListController controller;
	
	CommentAddedListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {
		if(event != null && event.data != null) {
			// Event data must be a comment; any other type fails this cast.
			BBDailyCommentInfo data = (BBDailyCommentInfo)event.data;
			BBDailyLifeItemInfo itemInfo = data.getItemInfo();
			// A comment without an item has nothing to refresh.
			if(itemInfo == null) {
				return;
			}
			long itemId = itemInfo.getItemId();
			// The adapter row is updated before the controller is told, and both use the same id.
			this.controller.adapter.updateItem(itemId);
			BuzzListController.onItemChanged(this.controller, itemId);
		}
	}
}
