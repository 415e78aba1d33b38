/*
 * Builds a popup for the user identified by likerId: the message names them with a pronoun chosen
 * by gender, and the icon view shows their avatar. The cancel and confirm buttons go to listener
 * objects holding this popup, and show wraps the view in a BasePopupHolder anchored to a view.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

import java.lang.ref.WeakReference;

public final class LikePopup
{
	BasePopupHolder dialog;
	WeakReference<LikeListener> listener;
	private View contentView;
	
	public LikePopup(final Context context, final int likerId) {
		contentView = LayoutInflater.from(context).inflate(Layout2.bb_profile_like_popup, null);
    	BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(likerId);
    	String him = null;
    	// Gender 0 picks the s_he string; any other value picks s_she.
    	if (userInfo.getGender() == 0) { // guy
    		him = ResourceUtils.getString(R.string.s_he);
    	} else {
    		him = ResourceUtils.getString(R.string.s_she);
    	}
    	// The pronoun fills two format slots after the display name.
    	String content = String.format(ResourceUtils.getString(R.string.s_you_alike_some_one), userInfo.getDisplayName(), him, him);
		ViewUtils.setText(contentView, R.id.bt_base_popup_text, content);
		ViewUtils.setOnClick(contentView, R.id.bt_base_popup_btn_cancel, 
				new LikeCancelClickListener(this));
		ViewUtils.setOnClick(contentView, R.id.bt_base_popup_btn_confirm, 
				new LikeConfirmClickListener(this));
		((BBAvatarControl2) contentView.findViewById(R.id.bt_base_popup_icon)).setAvatarId(userInfo.getAvatar());
	}
	
	public final void setListener(final LikeListener listener) {
		this.listener = new WeakReference<LikeListener>(listener);
	}
	
	/**
	 * Each call builds a new holder, with no check for one already showing.
	 */
	public final void show(final View anchor) {
		dialog = new BasePopupHolder(contentView);
		dialog.show(anchor);
	}
}
