/*
 * Stores 259200, which is 3 × 86400, as the nearby time window setting, but only when the item
 * view is not pressed, then reports the interval change.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.session.SettingsManager;

final class Window3DayClickListener implements View.OnClickListener
{
	final BBDLTimeWindowItemView itemView;
	
	Window3DayClickListener(final BBDLTimeWindowItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		if (!itemView.isPressed())
		{
			SettingsManager.getInstance()._setInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 259200);
			BBDLTimeWindowItemView.onTimeIntervalChanged(itemView);
		}
	}
}
