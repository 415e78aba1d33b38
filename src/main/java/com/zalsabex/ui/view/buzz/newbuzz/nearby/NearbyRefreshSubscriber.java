/*
 * Handles the REFRESH_LIST bus event for the nearby tab, choosing between a forced refresh and a
 * plain refresh and then showing the indicator.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class NearbyRefreshSubscriber extends MainThreadListener {

        final BTNearbyBuzzTabView tabView;

        NearbyRefreshSubscriber(BTNearbyBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void onEvent(Event2 event)
        {
            // Skipped while a refresh is already showing, so repeated events start no second
            // request.
            if (!tabView.pullToRefreshList.isRefreshing())
            {
                // event data of -1 asks for a forced refresh
                if (event.data != null && event.data.equals(-1)) {
                    tabView.presenter.forceRefresh();
                } else 
                {
                    tabView.presenter.refresh();
                }
                // Unlike the friend subscriber, the indicator is shown after the request is made.
                tabView.pullToRefreshList.showRefreshing();
            }
        }
    }
