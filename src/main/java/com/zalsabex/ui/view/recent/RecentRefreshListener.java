/*
 * Does what RecentEventListener does, but for session notifiers: whatever is fired, it schedules
 * the presenter's refreshTask on delayedHandler 1000 ms later.
 */
package com.zalsabex.ui.view.recent;

import com.veltenex.event.ActionHandler;

final class RecentRefreshListener implements ActionHandler {
    final RecentChatPresenter presenter;

    RecentRefreshListener(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void fire(Object data) {
        presenter.delayedHandler.schedule(presenter.refreshTask, 1000);
    }
}
