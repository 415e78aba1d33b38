package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

/**
 * Describes the voice entry of the club check-in menu: its icon and label resource ids, and a
 * click listener tied back to this item so a tap can reach the owning chat view.
 */
final class ClubCheckInVoiceItem implements BTClubCheckInMenu.BTClubCheckInMenuItem {

    final BTClubChatView chatView;

    ClubCheckInVoiceItem(final BTClubChatView view) {
        this.chatView = view;
    }

    @Override
    public int getIconId() {
        return R.drawable.icon_checkin_voice;
    }

    @Override
    public int getLabelId() {
        return R.string.bt_club_checkin_voice;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        // Each call builds a new listener that starts the recording screen through this item's
        // chat view.
        return new ClubCheckInVoiceClickListener(this);
    }
}
