/*
 * The sticker entry of the club check-in menu. It supplies the sticker icon and label and, each
 * time the menu asks, a new StickerMenuClickListener that reaches the chat view through this item.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

final class StickerMenuItem implements BTClubCheckInMenu.BTClubCheckInMenuItem {
    final BTClubChatView chatView;

    StickerMenuItem(BTClubChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final int getIconId() {
        return R.drawable.icon_checkin_sticker;
    }

    @Override
    public final int getLabelId() {
        return R.string.bt_club_checkin_sticker;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return new StickerMenuClickListener(this);
    }
}
