/*
 * Describes the location entry of the club check-in menu: its icon and label resource ids, and a
 * click listener tied back to this item so a tap can reach the owning chat view.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

final class ClubCheckInLocationItem implements BTClubCheckInMenu.BTClubCheckInMenuItem {

    final BTClubChatView chatView;

    ClubCheckInLocationItem(final BTClubChatView view) {
        this.chatView = view;
    }

    @Override
    public int getIconId() {
        return R.drawable.icon_checkin_location;
    }

    @Override
    public int getLabelId() {
        return R.string.bt_club_checkin_location;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        // Each call builds a new listener; the listener holds nothing but this item.
        return new ClubCheckInLocationClickListener(this);
    }
}
