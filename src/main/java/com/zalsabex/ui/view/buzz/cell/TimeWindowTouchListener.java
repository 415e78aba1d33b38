package com.zalsabex.ui.view.buzz.cell;

import android.view.MotionEvent;
import android.view.View;

/**
 * The button of the window already chosen swallows touches, so choosing it again does nothing.
 */
final class TimeWindowTouchListener implements View.OnTouchListener
{
	final BBDLTimeWindowItemView itemView;

	TimeWindowTouchListener(final BBDLTimeWindowItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		return true;
	}
}
