/*
 * Handles the REFRESH_LIST bus event for the friend tab by showing the refresh indicator and
 * asking the presenter to refresh.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class FriendRefreshSubscriber extends MainThreadListener {

        final BTFriendBuzzTabView tabView;

        FriendRefreshSubscriber(BTFriendBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void onEvent(Event2 event)
        {
            // Skipped while a refresh is already showing, so events that arrive during a
            // pull-to-refresh start no second request.
            if (!tabView.pullToRefreshList.isRefreshing())
            {
                tabView.pullToRefreshList.showRefreshing();
                tabView.presenter.refresh();
            }
        }
    }
