package com.zalsabex.ui.view.buzz.timeline;

/**
 * Pulling the timeline down asks for its newest page again.
 */
final class TimelineRefreshTask implements Runnable {
    final BTBuzzTimeLineView view;

    TimelineRefreshTask(BTBuzzTimeLineView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.presenter.refresh();
    }
}
