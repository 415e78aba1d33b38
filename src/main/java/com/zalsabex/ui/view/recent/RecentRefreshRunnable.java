/*
 * Re-runs the presenter's filter with its last stored query, and does nothing while lastQuery is
 * null.
 */
package com.zalsabex.ui.view.recent;

final class RecentRefreshRunnable implements Runnable
{
    final RecentChatPresenter host;

    RecentRefreshRunnable(RecentChatPresenter presenter)
    {
        host = presenter;
    }

    @Override
    public final void run()
    {
        if (host.lastQuery != null) {
            host.filter(host.lastQuery);
        }
    }
}
