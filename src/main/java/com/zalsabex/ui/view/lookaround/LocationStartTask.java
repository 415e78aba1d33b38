/*
 * Cancelable task that finishes the pull-to-refresh and picks what to show once loading settles:
 * the invisible state when online and invisible, an error when the list is empty, otherwise the
 * list. On a refresh it also scrolls past the settings row after its first showing.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.UiPrefs;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.util.CancelableRunnable;

final class LocationStartTask extends CancelableRunnable
{
    
    final BTLookAroundView  view;
    
    LocationStartTask(final BTLookAroundView view)
    {
        super();
        this.view = view;
    }
    
    @Override
    public final void start()
    {
        view.ptrListView.finishRefresh();
        if (view.adapter == null)
        {
            // With no adapter only the refresh is finished and no state is chosen.
            return;
        }
        if (NetworkUtils.isNetworkConnected() && PrivacyLocation.getInstance()._getBoolean("invisible", false))
        {
            view.showInvisibleState();
        }
        else if (view.adapter.getItemCount() == 0)
        {
            // Reached offline or when visible with nothing loaded.
            BTLookAroundView.showError(view, 2001);
        }
        else
        {
            view.hideEmptyState();
            if (view.refreshing)
            {
                // The settings entry is shown once; afterwards the list skips past it
                if (UiPrefs.getInstance()._getBoolean("show_lookaround_setting", true))
                {
                    UiPrefs.getInstance()._setBoolean("show_lookaround_setting", false);
                }
                else
                {
                    // Selecting position 1 scrolls past the first row.
                    view.listView.setSelection(1);
                }
            }
        }
    }
}
