/*
 * Describes the text entry of the club check-in menu: its icon and label resource ids, and a click
 * listener tied back to this item so a tap can reach the owning chat view.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

final class ClubCheckInTextItem implements BTClubCheckInMenu.BTClubCheckInMenuItem {

    final BTClubChatView chatView;

    ClubCheckInTextItem(final BTClubChatView view) {
        this.chatView = view;
    }

    @Override
    public int getIconId() {
        return R.drawable.icon_checkin_text;
    }

    @Override
    public int getLabelId() {
        return R.string.bt_club_checkin_text;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        // Each call builds a new listener, and with it a new callback for the input popup.
        return new ClubCheckInTextClickListener(this);
    }
}
