package com.veltenex.ui.control;

import android.view.View;

/**
 * Closes the picker without a date.
 */
final class DatePickerCancelListener implements View.OnClickListener
{
	final DatePickerPopup owner;

	DatePickerCancelListener(final DatePickerPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		owner.dialog.dismiss();
		owner.release();
	}
}
