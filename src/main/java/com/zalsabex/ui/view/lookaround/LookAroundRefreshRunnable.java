/*
 * Ends the look-around list's pull-to-refresh state when run.
 */
package com.zalsabex.ui.view.lookaround;

final class LookAroundRefreshRunnable implements Runnable
{
    final BTLookAroundView view;

    LookAroundRefreshRunnable(final BTLookAroundView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        this.view.ptrListView.finishRefresh();
    }
}
