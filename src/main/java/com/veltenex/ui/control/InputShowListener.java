/*
 * When an InputPopup's dialog appears, slides its content in from the top over 200 ms and requests
 * the keyboard for the text field now that the dialog is showing.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.AnimResources;

final class InputShowListener implements DialogInterface.OnShowListener
{
	final InputPopup owner;
	final Context context;
	
	InputShowListener(final InputPopup owner, final Context context) {
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public final void onShow(final DialogInterface dialog) {
		final Animation anim = AnimationUtils.loadAnimation(context, AnimResources.slide_in_from_top);
		anim.setDuration(200);
		owner.popupDialogView.startAnimation(anim);
		KeyboardUtil.showKeyboard(owner.editTextField);//make the keyboard show up.
	}
}
