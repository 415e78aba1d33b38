/*
 * Loads queued timeline batches once user data arrives for the current user, the owner, the public
 * account or a watched user. Each pending batch for which loadBatch returns a positive count moves
 * from pendingBatches to loadedBatches; the rest stay queued for a later event. The list is then
 * notified, and the watched or owner views are refreshed when the user is one of them.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.model.RequestId;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.SettingsManager;

import java.util.ArrayList;
import java.util.List;

final class UserDataUpdateListener extends MainThreadListener {
	final BuzzListController controller;
	
	UserDataUpdateListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {
		if(event != null && event.data != null && event.data instanceof RequestId) {
			RequestId userId = (RequestId)event.data;
			
			// Only react to the current user, the owner, the public account or a watched user
			if(!userId.equals(DailyLifeManager.getInstance().getCurrentRequestId()) && 
					!userId.equals(this.controller.ownerId) &&
					!userId.equals(this.controller.publicAccountId) && 
					!this.controller.watchedIds.contains(userId)) {
				return;
			}
			
			if(userId.equals(this.controller.publicAccountId)) {
			    // For the public account, the temporary buzz version setting is copied to the
			    // stored version, using 0 when no temporary value is stored.
			    SettingsManager.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_VERSION", SettingsManager.getInstance()._getInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION", 0));
			}
			
			this.controller.listAdapter.setNotifyOnChange(false);
			boolean pendingBatchesEmpty = true;
			if(this.controller.pendingBatches.size() > 0) {
				// Iterates a copy because matching batches are removed from pendingBatches inside
				// the loop.
				List<List<Long>> pcopy = new ArrayList<List<Long>>();
				pcopy.addAll(this.controller.pendingBatches);
				List<List<Long>> pending = pcopy;
				for(List<Long> batch : pending) {
					if(this.controller.adapter.loadBatch(batch) > 0) {
						this.controller.pendingBatches.remove(batch);
						this.controller.loadedBatches.add(batch);
					}
				}
				pendingBatchesEmpty = false;
			}
			
			BuzzListController.notifyDataChanged(this.controller);
			if(this.controller.watchedIds.contains(userId)) {
                // Loading is marked finished for a watched user only when nothing was pending at
                // the start of this event.
                if(pendingBatchesEmpty) {
                	this.controller.adapter.markLoadFinished();
                }
                this.controller.refreshWatchedView();
			}
			
			if(userId.equals(this.controller.ownerId)) {
				this.controller.refreshOwnerView();
			}
		}
	}
}
