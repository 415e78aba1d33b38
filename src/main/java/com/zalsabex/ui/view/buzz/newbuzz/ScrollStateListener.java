/*
 * Reacts to list events whose payload is an int pair: data[1] selects kind 1, 2 or 3, and data[0]
 * is a value tested against zero. Any other kind does nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class ScrollStateListener extends MainThreadListener {
	final BuzzListController controller;

	ScrollStateListener(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void onEvent(Event2 event) {
		if(event != null) {
			int[] data = (int[])event.data;
			
			switch (data[1]) {
			case 1:
				if(data[0] > 0) {
					BuzzListController.notifyDataChanged(this.controller);
				}
				break;
			case 2:
				if(data[0] > 0 && this.controller.adapter.getItemCount() <= 20) {
					BuzzListController.notifyDataChanged(this.controller);	
				}
				break;
			// Kind 3 notifies only when data[0] is positive and at most 20 items are loaded;
			// otherwise it finishes the refresh 600 ms later. For example, 15 items with data[0]
			// of 3 gives a notify.
			case 3:
				if(this.controller.adapter.getItemCount() > 20 || data[0] <= 0) {
					this.controller.listView.postDelayed(new ScrollStateDelayedTask(this), 600L);
				} else {
					BuzzListController.notifyDataChanged(this.controller);
				}
			default:
				break;
			}
			
		}
	}

}
