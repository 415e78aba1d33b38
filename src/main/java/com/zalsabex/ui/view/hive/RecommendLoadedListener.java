/*
 * Handles the load-finished event on the main thread. It acts only on RecommendLoadedEvent: it
 * hides the busy indicator, rebuilds rows from the stored threadList and marks recommendations
 * loaded.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class RecommendLoadedListener extends MainThreadListener{
    final BTHiveView hiveView;
	RecommendLoadedListener(BTHiveView view)
	{
		super();
		hiveView = view;
	}
    @Override
    public final void onEvent(Event2 event) {	
    	if(event instanceof RecommendLoadedEvent)
    	{
    		hiveView._hideOp();
            hiveView.refreshThreadList();
            hiveView.recommendLoaded = true;	
    	}
    }
}
