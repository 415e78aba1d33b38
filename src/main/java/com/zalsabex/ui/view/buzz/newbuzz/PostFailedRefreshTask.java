/*
 * Runs later to refresh the failed-post view, reached through the adapter's controller.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class PostFailedRefreshTask implements Runnable {
	final PostFailedAdapter adapter;

	PostFailedRefreshTask(PostFailedAdapter postFailedAdapter) {
		super();
		this.adapter = postFailedAdapter;
	}

	@Override
	public final void run() {
		this.adapter.controller.postFailedView.refresh();
	}
}
