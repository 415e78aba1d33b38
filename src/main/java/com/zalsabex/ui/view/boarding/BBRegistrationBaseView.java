/*
 * Base view for registration screens that restyles the shared action bar after the parent's init
 * and lets subclasses set the title from a string resource.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.util.ResourceUtils;

public abstract class BBRegistrationBaseView extends BBBaseActionView {
	public BBRegistrationBaseView(Context context) {
		super(context);
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		m_actionBar.setHomeBtnBackground(R.drawable.action_bar_registration_home_btn_bg);
		m_actionBar.setTitleFontColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
	}

	/**
	 * Takes a string resource id, not text.
	 */
	public void setTitle(int titleId) {
		m_actionBar.setTitle(ResourceUtils.getString(titleId));
	}
}
