/*
 * Gives the owning control's grid one new picture view for each entry in owner.avatarList. The
 * item count and each item's avatar id follow that list directly.
 */
package com.veltenex.ui.image;

import android.view.View;

import com.veltenex.device.PlayServicesUtil;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.control.profile.image.BBProfilePictureIconView;
import com.veltenex.ui.control.profile.image.ImagePagerAdapter;

final class ProfileImagesAdapter extends ImagePagerAdapter {
	final BBProfileImagesControl owner;
	
	ProfileImagesAdapter(BBProfileImagesControl owner)
	{
		this.owner = owner;
	}

	@Override
	public final View getItemView(int position) {
		BBProfilePictureIconView view =  new BBProfilePictureIconView(owner.getContext());
		// position indexes owner.avatarList, so it must be below getItemCount.
		view.setAvatarId(owner.avatarList.get(position).id);
		
		if (LocaleHelper.isPersianLocale() && PlayServicesUtil.isSdkAtLeast11()) {
			// Flips the view horizontally for the Persian locale; setScaleX is available from API
			// 11.
			view.setScaleX(-1);
		}
        return view;
	}

	@Override
	public final int getItemCount() {
		return owner.avatarList.size();
	}
}
