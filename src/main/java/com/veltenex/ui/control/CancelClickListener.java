/*
 * Handles the cancel button of an InputPopup: it hides the keyboard, dismisses the dialog, reports
 * onCancel to a still-live callback, then clears the owner.
 */
package com.veltenex.ui.control;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
	final InputPopup owner;
	
	CancelClickListener(final InputPopup owner) {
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
			owner.mCallback.get().onCancel();
		}
		owner.onDestroy();
	}
}
