/*
 * Runs later to end a refresh: it notifies the controller and hides the network banner. It marks
 * the banner ended once every item is loaded, then clears the controller's stored hide task.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class DeferredHideTask implements Runnable {
	final BuzzListController controller;

	DeferredHideTask(BuzzListController buzzListController) {
		super();
		this.controller = buzzListController;
	}

	@Override
	public final void run() {
	    BuzzListController.onRefreshFinished(this.controller);
	    this.controller.networkBannerView.hide();
	    if(this.controller.adapter.isAllLoaded()) {
	        this.controller.networkBannerView.end();
	    }
	    BuzzListController.setHideTask(this.controller, null);
	}
}
