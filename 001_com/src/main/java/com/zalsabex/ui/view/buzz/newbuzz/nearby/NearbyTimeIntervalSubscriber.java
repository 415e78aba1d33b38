package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.zalsabex.buzz.logic.event.Event;
import com.zalsabex.buzz.logic.event.Subscriber;

/**
 * Reacts to a change in the buzz time interval.
 */
final class NearbyTimeIntervalSubscriber implements Subscriber {

        final BTNearbyBuzzTabView tabView;

        NearbyTimeIntervalSubscriber(BTNearbyBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void onEvent(Event event)
        {
            // While a refresh is running, only refresh is called and no reload happens. Otherwise
            // the list reloads and the indicator is shown.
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
