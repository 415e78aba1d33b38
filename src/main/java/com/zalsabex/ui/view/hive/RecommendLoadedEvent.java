/*
 * Event marking the end of a recommendation load, carrying the hive view and the loaded thread
 * list.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.veltenex.event.Event2;

import java.util.List;

final class RecommendLoadedEvent extends Event2{
	final BTHiveView hiveView;
	private List<BTBarThreadInfo> threadInfos;
    
    public RecommendLoadedEvent(BTHiveView view, List infos)
    {
    	super();
    	hiveView = view;
        threadInfos = infos;
    }
}
