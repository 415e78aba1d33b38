package com.veltenex.ui.control;

import android.view.View;


/**
 * The cancel button closes the popup and tells the listener it was cancelled.
 */
final class BasePopupCancelListener implements View.OnClickListener
{
	final BasePopup owner;

	BasePopupCancelListener(final BasePopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		owner.dismiss();
		ActionBarListener listener = owner.listener != null ? owner.listener.get() : null;
		if (listener != null) {
			listener.onSelected(true);
		}
	}
}
