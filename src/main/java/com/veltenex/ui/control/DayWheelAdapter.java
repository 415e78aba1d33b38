/*
 * Numeric wheel adapter used for the date picker's day and year wheels that draws the selected row
 * in a highlight colour. getItemView records which index is being drawn, styleItem compares it
 * with selectedIndex, and onIndexChanged moves the selection and asks the wheel to redraw.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.ui.control.wheel.adapters.NumericAdapter;
import com.veltenex.util.ResourceUtils;

final class DayWheelAdapter extends NumericAdapter
{
	final DatePickerPopup owner;
	int viewPosition;
	/**
	 * A zero-based position in the wheel, not the value: on the day wheel starting at 1, index 14
	 * is day 15.
	 */
	int selectedIndex;

	public DayWheelAdapter(final DatePickerPopup owner, final Context context, final int minValue, final int maxValue, final int currentItem) {
		super(context, minValue, maxValue);
		this.owner = owner;
		this.selectedIndex = currentItem;
		setTextColor(ResourceUtils.getColor(R.color.zalsabex_date_picker_normal));
		ScreenDensity.getInstance();
		setTextSize(ScreenDensity.dpToPx(12));
	}
	
	@Override
	protected final void styleItem(final TextView text) {
		super.styleItem(text);
		text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		if (viewPosition == selectedIndex)  {
			text.setTextColor(ResourceUtils.getColor(R.color.zalsabex_date_picker_highlight));
		}
	}

	@Override
	public final View getItemView(final int index, final View cachedView, final ViewGroup parent) {
		viewPosition = index;
		return super.getItemView(index, cachedView, parent);
	}
	
	@Override
	public final void onIndexChanged(final int newIndex) {
		selectedIndex = newIndex;
		notifyDataChanged();
	}
}
