package com.veltenex.ui.control;

import android.view.View;

/**
 * The confirm button runs the popup's own confirm step, closes it and tells the listener.
 */
final class BasePopupConfirmListener implements View.OnClickListener
{
	final BasePopup owner;

	BasePopupConfirmListener(final BasePopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		owner.onConfirm();
		owner.dismiss();
		ActionBarListener listener = owner.listener != null ? owner.listener.get() : null;
		if (listener != null) {
			listener.onSelected(false);
		}
	}
}
