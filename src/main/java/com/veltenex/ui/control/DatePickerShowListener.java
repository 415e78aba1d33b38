/*
 * Plays a 200 ms slide-in-from-top animation on a DatePickerPopup's content each time its dialog
 * is shown, using the context passed in when the popup was built.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.AnimResources;

final class DatePickerShowListener implements DialogInterface.OnShowListener
{
	final DatePickerPopup owner;
	final Context context;
	
	DatePickerShowListener(final DatePickerPopup owner, final Context context) {
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public final void onShow(final DialogInterface dialog) {
		final Animation anim = AnimationUtils.loadAnimation(context, AnimResources.slide_in_from_top);
		anim.setDuration(200);
		owner.contentView.startAnimation(anim);
	}
}
