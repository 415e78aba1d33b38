/*
 * Refreshes the forum header when a bar-info network ack succeeds; failed acks change nothing.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;

final class BarEventSubscriber extends BTBarEventUISubscriber {
    final BTHiveView hiveView;
	BarEventSubscriber(BTHiveView view, BTBarSubscriberCommon.OnEventType type)
	{
		super(type);
        hiveView = view;
	}
	public final void onNetworkEvent(AckEvent event)
	{
        if (!event.isSuccess()) {
            return;
        }
        hiveView.forumHeaderView.refresh(false);
	}
    
}
