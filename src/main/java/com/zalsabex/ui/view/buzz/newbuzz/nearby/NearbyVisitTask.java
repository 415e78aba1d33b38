/*
 * Task posted by onTabShow to run 700 ms after the nearby tab appears while its tabLoaded flag is
 * false.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.util.ReportScheduler;

final class NearbyVisitTask implements Runnable {

        final BTNearbyBuzzTabView tabView;

        NearbyVisitTask(BTNearbyBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void run()
        {
            // If the tab was hidden during the delay, neither the visit report nor the refresh is
            // sent.
            if (!tabView.isTabHidden) 
            {
                ReportScheduler.scheduleReport(tabView.getContext(), "nearby", "buzz_visited");
                // Every subscriber registered for REFRESH_LIST receives this, including
                // NearbyRefreshSubscriber while this tab is shown.
                EventBus2.getInstance().fire("REFRESH_LIST", new Event2());
            }
        }
    }
