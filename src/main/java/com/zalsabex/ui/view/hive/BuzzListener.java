/*
 * Refreshes the buzz header on the main thread for any event it is registered for.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class BuzzListener extends MainThreadListener {
	final BTHiveView hiveView;
	BuzzListener(BTHiveView view)
	{
		super();
        hiveView = view;
	}

    @Override
	public final void onEvent(Event2 event)
	{
        hiveView.buzzHeaderView.refresh();
	}

}
