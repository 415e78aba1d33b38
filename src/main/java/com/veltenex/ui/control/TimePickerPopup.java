/*
 * Reuses the date picker dialog for a time of day: the day wheel holds hours 00-23, the month
 * wheel holds ten-minute steps, and the year wheel holds a hidden unit label. initWheels runs from
 * the DatePickerPopup constructor, so the three adapter fields are assigned there and must keep
 * having no initializer.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.util.ResourceUtils;

import java.util.Calendar;

public final class TimePickerPopup extends DatePickerPopup
{
	private TextWheelAdapter hourAdapter;
	private TextWheelAdapter minuteAdapter;
	private TextWheelAdapter unitAdapter;
	
	public TimePickerPopup(final Context context, final int dateToDefaultWith) {
		super(context, dateToDefaultWith);
	}
	
	@Override
	protected final String getSelectedDate() {
		StringBuilder sb = new StringBuilder();
		// The result is "hourIndex;minuteIndex;unitIndex"; the minute part is a step index, so 3
		// means 30 minutes.
		sb.append(hourAdapter.selectedIndex);
		sb.append(";");
		sb.append(minuteAdapter.selectedIndex);
		sb.append(";");
		sb.append(unitAdapter.selectedIndex);
		return sb.toString();
	}
	
	@Override
	protected final void initWheels(final Context context, final int registeredTime) {
		Calendar c = Calendar.getInstance();
		if (registeredTime!=0) {
			// The value is in seconds; widening to long before multiplying by 1000 keeps the
			// millisecond value from overflowing int. Zero means the current time.
			c.setTimeInMillis((long)registeredTime*1000);
		}
		
		final int defHour = c.get(Calendar.HOUR_OF_DAY);
		final int defMinute = c.get(Calendar.MINUTE);

		// Hours
		BBTimerWheelView day = (BBTimerWheelView) contentView.findViewById(R.id.pick_date);
		final String hours[] = new String[24];
		for (int i = 0; i<hours.length; i++) {
			hours[i] = (i<10?"0":"")+i;
		}
		hourAdapter = new TextWheelAdapter(context, hours);
		day.setViewAdapter(hourAdapter);
		day.setCurrentItem(defHour);
		day.setCyclic(true);
		
		// Minutes
		day = (BBTimerWheelView) contentView.findViewById(R.id.pick_month);
		final String[] minutes = new String[6];
		for (int i = 0; i<60; i+=10) {
			minutes[i/10] = (i<10?"0":"")+i;
		}
		minuteAdapter = new TextWheelAdapter(context, minutes);
		day.setViewAdapter(minuteAdapter); 
		// Rounds down to the ten-minute step: 47 minutes selects index 4, shown as "40".
		day.setCurrentItem(defMinute/10);
		day.setCyclic(true);
		
		// Hour unit label, kept in the hidden year wheel
		BBTimerWheelView year = null;
		final String[] units = new String[]{ResourceUtils.getString(R.string.label_hour_unit_plural_short)};
		unitAdapter = new TextWheelAdapter(context, units);
		year = (BBTimerWheelView) 
				contentView.findViewById(R.id.pick_year);
		year.setVisibility(View.GONE);
		year.setViewAdapter(unitAdapter);
		year.setCurrentItem(0);
		year.setCyclic(false);
	}
}
