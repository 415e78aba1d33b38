/*
 * Task posted by onTabShow to run one second after the friend tab appears while its tabLoaded flag
 * is false.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.util.ReportScheduler;

final class FriendVisitTask implements Runnable {

        final BTFriendBuzzTabView tabView;

        FriendVisitTask(BTFriendBuzzTabView view)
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
                ReportScheduler.scheduleReport(tabView.getContext(), "friend", "buzz_visited");
                // Every subscriber registered for REFRESH_LIST receives this, including
                // FriendRefreshSubscriber while this tab is shown.
                EventBus2.getInstance().fire("REFRESH_LIST", new Event2());
            }
        }
    }
