/*
 * Describes the picture entry of the club check-in menu: its icon and label resource ids, and a
 * click listener tied back to this item so a tap can reach the owning chat view.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

final class ClubCheckInPictureItem implements BTClubCheckInMenu.BTClubCheckInMenuItem {

    final BTClubChatView chatView;

    ClubCheckInPictureItem(final BTClubChatView view) {
        this.chatView = view;
    }

    @Override
    public int getIconId() {
        return R.drawable.icon_checkin_picture;
    }

    @Override
    public int getLabelId() {
        return R.string.bt_club_checkin_picture;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        // Each call builds a new listener, which begins a picture check-in through this item's
        // chat view.
        return new ClubCheckInPictureClickListener(this);
    }
}
