package com.zalsabex.ui.view.hive;

import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

import java.util.ArrayList;

/**
 * Runs on the main loop: it stores the sorted list as the view's threadList, then fires the
 * load-finished event on the UI bus with that same list.
 */
final class ThreadListUpdater implements Runnable {
    final BTHiveView hiveView;
    final ArrayList threads;
	ThreadListUpdater(BTHiveView view, ArrayList list)
	{
        hiveView = view;
        threads = list;
	}
	@Override
	public final void run()
	{
		hiveView.threadList = threads;
        EventBus2.fire("bar_recommend_thread_load_finished", new RecommendLoadedEvent(hiveView, hiveView.threadList), EventBusType.UI_BUS);
	}
}
