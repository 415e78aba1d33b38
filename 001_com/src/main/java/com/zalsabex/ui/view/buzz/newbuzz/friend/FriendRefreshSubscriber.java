package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.zalsabex.buzz.logic.event.Event;
import com.zalsabex.buzz.logic.event.Subscriber;

/**
 * Starts a refresh on REFRESH_LIST unless one is already running.
 */
final class FriendRefreshSubscriber implements Subscriber {

        final BTFriendBuzzTabView tabView;

        FriendRefreshSubscriber(BTFriendBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void onEvent(Event event)
        {
            // A refresh already in progress absorbs the event, so refreshes never stack.
            if (!tabView.pullToRefreshList.isRefreshing())
            {
                tabView.pullToRefreshList.showRefreshing();
                tabView.presenter.refresh();
            }
        }
    }
