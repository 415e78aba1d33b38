/*
 * Pager adapter that builds one avatar icon view per entry of the control's avatar list, so
 * positions run from zero to the list size minus one.
 */
package com.veltenex.ui.control.profile.image;

import android.view.View;

import com.veltenex.device.PlayServicesUtil;
import com.veltenex.model.AvatarImage;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.image.BBProfileImagesControl;

final class ProfileImagePagerAdapter extends ImagePagerAdapter {
    final BBProfileImagesControl control;

    ProfileImagePagerAdapter(BBProfileImagesControl control) {
        super();
        this.control = control;
    }

    @Override
    public final View getItemView(int position) {
        BBProfilePictureIconView view = new BBProfilePictureIconView(this.control.getContext());
        view.setAvatarId(this.control.avatarList.get(position).id);
        // setScaleX exists only from API level 11, so mirroring for a Persian locale is skipped on
        // older platforms.
        if (LocaleHelper.isPersianLocale() && PlayServicesUtil.isSdkAtLeast11()) {
            view.setScaleX(-1);
        }
        return view;
    }

    @Override
    public final int getItemCount() {return this.control.avatarList.size();}
}
