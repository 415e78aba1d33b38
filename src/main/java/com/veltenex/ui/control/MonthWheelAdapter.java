/*
 * Text wheel adapter over the short month names for the date picker, with the selected row drawn
 * in a highlight colour. getItemView records which index is being drawn so styleItem can compare
 * it with selectedIndex, and onIndexChanged moves the selection and asks the wheel to redraw.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.ui.control.wheel.adapters.TextArrayAdapter;
import com.veltenex.util.ResourceUtils;

final class MonthWheelAdapter extends TextArrayAdapter<String>
{
	final DatePickerPopup owner;
	int viewPosition;
	/**
	 * A zero-based month, so 0 is the first month; DatePickerPopup adds 1 when building and
	 * reading dates.
	 */
	int selectedIndex;

	public MonthWheelAdapter(final DatePickerPopup owner, final Context context, final String[] items, final int currentItem) {
		super(context, items);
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
