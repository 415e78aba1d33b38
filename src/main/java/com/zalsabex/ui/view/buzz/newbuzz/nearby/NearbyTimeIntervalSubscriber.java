/*
 * Handles BUZZ_TIME_INTERVAL_CHANGED, which the nearby tab registers only while it is shown.
 * Unlike the REFRESH_LIST handler it never skips the event: during a visible refresh it calls
 * refresh and leaves the indicator alone, and otherwise it calls reload and then shows the
 * indicator.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class NearbyTimeIntervalSubscriber extends MainThreadListener {

        final BTNearbyBuzzTabView tabView;

        NearbyTimeIntervalSubscriber(BTNearbyBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void onEvent(Event2 event)
        {
            if (tabView.pullToRefreshList.isRefreshing())
            {
            	tabView.presenter.refresh();
            } else
            {
                tabView.presenter.reload();
                tabView.pullToRefreshList.showRefreshing();
            }
        }
    }
