package com.veltenex.ui.control;

import com.veltenex.ui.base.DismissCallback;

/**
 * However the input popup closes, the keyboard it opened goes with it.
 */
final class InputDismissListener implements DismissCallback
{
	final InputPopup owner;

	InputDismissListener(final InputPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismissed() {
		if (owner.editTextField != null) {
			KeyboardUtil.hideKeyboard(owner.editTextField);
		}
	}
}
