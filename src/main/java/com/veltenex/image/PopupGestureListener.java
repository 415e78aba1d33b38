/*
 * Closes the popup on a confirmed single tap and returns true to mark the tap as handled.
 */
package com.veltenex.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class PopupGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ImagePopup owner;
	
	PopupGestureListener(ImagePopup popup) {
		this.owner = popup;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		this.owner.m_popup.dismiss();
		return true;
	}
}
