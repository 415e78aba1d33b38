/*
 * Turns any bus event it is registered for into a recent-list refresh, scheduling the presenter's
 * refreshTask on delayedHandler 1000 ms later; the event's content is ignored.
 */
package com.zalsabex.ui.view.recent;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class RecentEventListener extends MainThreadListener {
    final RecentChatPresenter presenter;

    RecentEventListener(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(Event2 event) {
        presenter.delayedHandler.schedule(presenter.refreshTask, 1000);
    }
}
