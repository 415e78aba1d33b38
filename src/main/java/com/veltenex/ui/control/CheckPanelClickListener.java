/*
 * Lets a tap anywhere on a BasePopup's check panel flip the checkbox inside it, by toggling its
 * checked state on each click.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.CheckBox;

import com.zalsabex.R;

final class CheckPanelClickListener implements View.OnClickListener
{
	final BasePopup owner;
	
	CheckPanelClickListener(final BasePopup owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final View view) {
		CheckBox likeStranger = (CheckBox) owner.contentView.findViewById(R.id.like_check_box);
		likeStranger.setChecked(!likeStranger.isChecked());	
	}
}
