/*
 * Main-thread listener for a look-around load event. When a refresh is pending, it restarts
 * loading. Otherwise it reloads only if the last look-around is more than an hour old.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.util.TimeUtil;

final class LookAroundLoadEventProcessor extends MainThreadListener
{
    final BTLookAroundView view;

    LookAroundLoadEventProcessor(final BTLookAroundView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(final Event2 event)
    {
        // A pending refresh takes priority over the age check.
        if (this.view.refreshing)
        {
            this.view.startLoading();
        }
        else if (TimeUtil.nowSeconds() - PrivacyLocation.getInstance()._getLong("last_lookaround", 1L) / 1000L > 3600L)
        {
            // last_lookaround is stored in milliseconds and divided by 1000 before it is compared
            // with seconds. The fallback of 1 ms becomes 0 s, so a missing timestamp always counts
            // as stale. Items are cleared before either branch.
            this.view.adapter.resetItems();
            // An invisible user gets the invisible state, and no search is started.
            if (PrivacyLocation.getInstance()._getBoolean("invisible", false))
            {
                this.view.showInvisibleState();
                this.view.ptrListView.finishRefresh();
            }
            else
            {
                BTLookAroundView.clearRefreshing(this.view, false);
                BTLookAroundView.checkLocationAndLoad(this.view);
            }
        }
    }
}
