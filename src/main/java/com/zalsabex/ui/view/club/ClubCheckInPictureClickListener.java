package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ImagePicker;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.ResourceUtils;

/**
 * Starts a picture check-in and then opens the image picker with doodle support; what it picks or
 * takes comes back to the club chat.
 */
final class ClubCheckInPictureClickListener implements View.OnClickListener {

    final ClubCheckInPictureItem item;

    ClubCheckInPictureClickListener(final ClubCheckInPictureItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The check-in state is set before the picker opens, so it is already in place when a
        // picked image comes back.
        BTClubChatView.beginPictureCheckIn(this.item.chatView, 1);
        ImagePicker.getInstance().register((BBBaseActivity) this.item.chatView.getActivity(), this.item.chatView.checkInPictureCallback);
        ImagePicker.getInstance().pickWithDoodle(this.item.chatView.getActivity(), ResourceUtils.getString(R.string.bt_camera_choose));
    }
}
