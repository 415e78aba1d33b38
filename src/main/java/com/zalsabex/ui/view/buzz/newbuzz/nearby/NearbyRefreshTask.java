/*
 * Pull-to-refresh action of the nearby list; unlike the friend tab's task, each pull calls
 * forceRefresh rather than refresh.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

final class NearbyRefreshTask implements Runnable {

        final BTNearbyBuzzTabView tabView;

        NearbyRefreshTask(BTNearbyBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void run()
        {
            tabView.presenter.forceRefresh();
        }
    }
