package com.veltenex.ui.control;

import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.ui.control.wheel.WheelListener;

/**
 * A new year or month changes how many days the day wheel offers.
 */
final class DatePickerWheelListener implements WheelListener
{
	final DatePickerPopup owner;

	DatePickerWheelListener(final DatePickerPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onChanged(final BBTimerWheelView wheel, final int oldIndex, final int newIndex) {
		owner.updateDayWheel();
	}
}
