/*
 * Highlights the selected row of a string wheel, like the date adapters but without an owner popup
 * or a text size of its own. TimePickerPopup uses it for hours, ten-minute steps and the unit
 * label.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.control.wheel.adapters.TextArrayAdapter;
import com.veltenex.util.ResourceUtils;

final class TextWheelAdapter extends TextArrayAdapter<String>
{
	int viewPosition;
	/**
	 * Starts at 0 and changes only through onIndexChanged, unlike the date adapters, which take an
	 * initial index.
	 */
	int selectedIndex;

	public TextWheelAdapter(final Context context, final String[] items) {
		super(context, items);
		setTextColor(ResourceUtils.getColor(R.color.zalsabex_date_picker_normal));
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
