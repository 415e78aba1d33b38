/*
 * Handles the confirm button of an InputPopup, passing the entered text to a still-live callback.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener
{
	final InputPopup owner;
	
	ConfirmClickListener(final InputPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final View view) {
		if(KeyboardUtil.isKeyboardShown()){
			KeyboardUtil.hideKeyboard(owner.editTextField);
		}
		if (owner.popup != null) {
			owner.popup.dismiss();
		}
		if ((owner.mCallback != null) && (owner.mCallback.get() != null)) {
			// The text is read here, before onDestroy clears editTextField.
			owner.mCallback.get().onFinish(owner.editTextField.getText().toString());
		}
		owner.onDestroy();
	}
}
