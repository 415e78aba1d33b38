package com.zalsabex.ui.view.recent;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

/**
 * Rebuilds the recent list (filtered while a search is active) and redraws it; the list is loaded,
 * so the loading indicator goes.
 */
final class ReloadTask implements Runnable {
    final RecentChatPresenter presenter;

    ReloadTask(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (presenter.adapter == null) {
            return;
        }
        if (presenter.lastQuery != null) {
            presenter.filter(presenter.lastQuery);
        } else {
            presenter.adapter.reset();
            presenter.listAdapter.notifyDataSetChanged();
        }
        EventBus2.fire("recent_chat_hide_op", new Event2(), EventBusType.UI_BUS);
    }
}
