/*
 * Receives the confirmed gender and age range from the filter dialog. When the stored filter
 * changed and the user is visible, it copies the ages onto the look-around view and restarts
 * loading. With a network it starts a pull-to-refresh. Without one it clears the cursor and cached
 * results, finishes the query and updates the filter menu for the new gender.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.loop.MainLoop;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.session.LookAroundManager;
import com.veltenex.session.PrivacyLocation;

final class FilterChangeListener implements FilterListener
{
    final BTLookAroundView view;

    FilterChangeListener(final BTLookAroundView view)
    {
        this.view = view;
    }

    @Override
    public final void onFilterConfirmed(final int n, final int minAge, final int maxAge)
    {
        // Filters are stored only when changed, and applied only while the user is visible.
        final boolean invisible = PrivacyLocation.getInstance()._getBoolean("invisible", false);
        if (LookAroundManager.getInstance().updateFilter(n, minAge, maxAge) && !invisible)
        {
            this.view.minAge = minAge;
            this.view.maxAge = maxAge;
            // Cancels any queued refresh before restarting the spinner, so only one refresh runs.
            MainLoop.getInstance().remove(this.view.pendingLoadTask);
            this.view.ptrListView.finishRefresh();
            if (NetworkUtils.isNetworkConnected())
            {
                this.view.ptrListView.startRefresh();
            }
            else
            {
                this.view.searchCursor = null;
                LookAroundManager.getInstance().clearResults();
                BTLookAroundView.onQueryFinished(this.view);
                // The gender field is assigned here only on the offline path, just before the menu
                // is refreshed from it.
                this.view.gender = n;
                this.view.updateFilterMenu();
            }
        }
    }
}
