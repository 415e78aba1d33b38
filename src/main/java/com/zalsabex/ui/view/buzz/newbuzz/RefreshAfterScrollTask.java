/*
 * Second step of DelayedScrollTask: redraws the controller's views, reached through the task that
 * posted it.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class RefreshAfterScrollTask implements Runnable {
	final DelayedScrollTask task;

	RefreshAfterScrollTask(DelayedScrollTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.controller.refreshViews();
	}
}
