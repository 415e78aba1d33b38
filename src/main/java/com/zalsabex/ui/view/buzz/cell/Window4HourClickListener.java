/*
 * Stores 14400, which is 4 × 3600, as the nearby time window when the item view is not pressed,
 * then calls onTimeIntervalChanged so the view can react.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.session.SettingsManager;

final class Window4HourClickListener implements View.OnClickListener
{
	final BBDLTimeWindowItemView itemView;
	
	Window4HourClickListener(final BBDLTimeWindowItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		if (!itemView.isPressed())
		{
			SettingsManager.getInstance()._setInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 14400);
			BBDLTimeWindowItemView.onTimeIntervalChanged(itemView);
		}
	}
}
