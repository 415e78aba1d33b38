/*
 * Listens for an event on the main thread and refreshes the time window item's buttons, ignoring
 * the event's contents.
 */
package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class TimeWindowRefreshSubscriber extends MainThreadListener
{
	final BBDLTimeWindowItemView itemView;
	
	TimeWindowRefreshSubscriber(final BBDLTimeWindowItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onEvent(Event2 e)
	{
		itemView.updateButtons();
	}
}
