/*
 * Passes the controller's failed post ids and the given offset to the adapter. It then posts a
 * RefreshAfterScrollTask so the views redraw on a later main-loop pass.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.loop.MainLoop;

final class DelayedScrollTask implements Runnable {
	final BuzzListController controller;
	final int offset;

	DelayedScrollTask(BuzzListController buzzListController, int offset) {
		super();
		this.controller = buzzListController;
		this.offset = offset;
	}

	@Override
	public final void run() {
	    this.controller.adapter.setFailedItems(this.controller.postFailedIds, this.offset);

        MainLoop.getInstance().post(new RefreshAfterScrollTask(this));
	}
}
