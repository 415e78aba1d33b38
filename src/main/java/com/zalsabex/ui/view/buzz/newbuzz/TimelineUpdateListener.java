/*
 * Handles a batch of timeline ids sent for the current user, the owner, the public account or a
 * watched user; batches from anyone else are dropped. A batch with a cursor appends items after
 * its last id. A non-empty batch is queued in pendingBatches unless it is already loaded. A batch
 * of fewer than 20 ids, or an empty one, ends loading.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.ui.view.buzz.timeline.TimelineCursor;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyIdList;
import com.veltenex.model.RequestId;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

import java.util.List;

final class TimelineUpdateListener extends MainThreadListener {
	final BuzzListController controller;
	
	TimelineUpdateListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {
		if(event != null && event.data != null) {
			DailyIdList batch = (DailyIdList)event.data;
			RequestId sender = batch.getRequestId();
			if(sender != null && (
					sender.equals(DailyLifeManager.getInstance().getCurrentRequestId()) ||
					sender.equals(this.controller.ownerId) ||
					sender.equals(this.controller.publicAccountId) || 
					this.controller.watchedIds.contains(sender))) {
				
				long prevTime;
				
				if(batch.getCursor() != null) {
					List<Long> prev = batch.getIds();
					// last id of the batch, or the default id when the batch has none
					if (prev != null && prev.size() > 0) {
						prevTime = prev.get(prev.size() - 1);
					} else {
						prevTime = TimelineCursor.DEFAULT;
					}
					this.controller.adapter.appendItems(batch.getCursor(), prevTime);
				}
				
				if(batch.getCount() > 0) {
					if(!this.controller.loadedBatches.contains(batch.getIds())) {
						this.controller.pendingBatches.add(batch.getIds());
					}
					
					// For example, a batch of 12 ids is queued and also ends loading, while 20 or
					// more leaves loading open.
					if(batch.getCount() < 20) {
						this.controller.adapter.markLoadFinished();
					}
				} else {
					// Only the empty case redraws the list, owner and watched views here;
					// non-empty batches wait in pendingBatches.
					this.controller.adapter.markLoadFinished();
					BuzzListController.notifyDataChanged(this.controller);
					this.controller.refreshOwnerView();
					this.controller.refreshWatchedView();
				}
			}
		}
	}
}
