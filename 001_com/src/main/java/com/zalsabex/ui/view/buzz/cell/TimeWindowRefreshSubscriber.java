package com.zalsabex.ui.view.buzz.cell;

import com.zalsabex.buzz.logic.event.Event;
import com.zalsabex.buzz.logic.event.Subscriber;

/**
 * Refreshes the time-window view on every event, whatever the event carries.
 */
final class TimeWindowRefreshSubscriber implements Subscriber
{
	final BBDLTimeWindowItemView itemView;
	
	TimeWindowRefreshSubscriber(final BBDLTimeWindowItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onEvent(Event e)
	{
		itemView.refresh();
	}
}
