/*
 * Pull-to-refresh action of the friend list, set in the tab's constructor; each run asks the
 * presenter to refresh.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

final class FriendRefreshTask implements Runnable {

        final BTFriendBuzzTabView tabView;

        FriendRefreshTask(BTFriendBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void run()
        {
            tabView.presenter.refresh();
        }
    }
