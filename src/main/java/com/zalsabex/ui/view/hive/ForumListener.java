/*
 * Refreshes the forum header on the main thread whenever bar notification info arrives.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class ForumListener extends MainThreadListener {
    final BTHiveView hiveView;
	ForumListener(BTHiveView view)
	{
		super();
        hiveView = view;
	}

    @Override
	public final void onEvent(Event2 event)
	{
        hiveView.forumHeaderView.refresh(false);
	}
}
