/*
 * Runs after a delay to finish the list's refresh, skipping the call when the controller has no
 * list view.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ScrollStateDelayedTask implements Runnable {
	final ScrollStateListener listener;

	ScrollStateDelayedTask(ScrollStateListener client) {
		super();
		this.listener = client;
	}

	@Override
	public final void run() {
	    if(this.listener.controller.listView != null) {
	        this.listener.controller.listView.finishRefresh();
	    }
	}
}
