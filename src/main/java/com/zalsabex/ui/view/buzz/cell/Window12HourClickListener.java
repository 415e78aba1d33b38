/*
 * When the time window view is not pressed, stores 43200, which is 12 × 3600, as the nearby time
 * window setting and tells the item view that the interval changed.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.session.SettingsManager;

final class Window12HourClickListener implements View.OnClickListener
{
	final BBDLTimeWindowItemView itemView;
	
	Window12HourClickListener(final BBDLTimeWindowItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		if (!itemView.isPressed())
		{
			SettingsManager.getInstance()._setInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 43200);
			BBDLTimeWindowItemView.onTimeIntervalChanged(itemView);
		}
	}
}
