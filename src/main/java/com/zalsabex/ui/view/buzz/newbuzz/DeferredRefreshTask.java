/*
 * Runs later to finish the list's refresh state and then clears the controller's stored refresh
 * task.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class DeferredRefreshTask implements Runnable {
	final BuzzListController controller;

	DeferredRefreshTask(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void run() {
	    this.controller.listView.finishRefresh();
	    BuzzListController.setRefreshTask(this.controller, null);
	}
}
