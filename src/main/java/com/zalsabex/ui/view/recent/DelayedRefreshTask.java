package com.zalsabex.ui.view.recent;

/** A chat or buddy change settled: the recent list is reloaded. */
final class DelayedRefreshTask implements Runnable {
    final RecentChatPresenter presenter;

    DelayedRefreshTask(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.scheduleReload();
    }
}
