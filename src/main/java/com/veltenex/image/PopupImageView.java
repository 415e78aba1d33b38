/*
 * Image view for ImagePopup that sends every intercepted touch to the popup's gesture detector and
 * returns the detector's result. Because of this, the base view's release-to-close handling never
 * runs here.
 */
package com.veltenex.image;

import android.content.Context;
import android.view.MotionEvent;

final class PopupImageView extends BBImageLoadingView {
	final ImagePopup owner;

	public PopupImageView(final ImagePopup owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		return this.owner.gestureDetector.onTouchEvent(event);
	}
}
