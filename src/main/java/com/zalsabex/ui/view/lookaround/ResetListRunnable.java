/*
 * Ends the look-around list's pull-to-refresh state and jumps back to the first row.
 */
package com.zalsabex.ui.view.lookaround;

final class ResetListRunnable implements Runnable
{
    final BTLookAroundView view;

    ResetListRunnable(final BTLookAroundView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        this.view.ptrListView.finishRefresh();
        this.view.listView.setSelection(0);
    }
}
