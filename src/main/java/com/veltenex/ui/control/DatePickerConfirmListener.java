package com.veltenex.ui.control;

import android.view.View;

/**
 * Closes the picker and hands the picked date to the listener.
 */
final class DatePickerConfirmListener implements View.OnClickListener
{
	final DatePickerPopup owner;

	DatePickerConfirmListener(final DatePickerPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		String date = owner.getSelectedDate();
		BirthdayCallback listener = owner.listener != null ? owner.listener.get() : null;
		owner.dialog.dismiss();
		if (listener != null) {
			listener.onDateSelected(date);
		}
		owner.release();
	}
}
