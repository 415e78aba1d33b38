/*
 * An action-bar badge item with the menu icon. When tapped, it opens the club profile for the
 * chat's club id.
 */
package com.zalsabex.ui.view.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.settings.BTClubSettingActivity;
import com.veltenex.ui.control.BadgeItem;

final class ClubSettingsMenuItem extends BadgeItem {
    final BTClubChatView chatView;

    ClubSettingsMenuItem(BTClubChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.icon_menu;
    }

    @Override
    public final void doAction(View view) {
        Intent intent = new Intent();
        intent.setClass(chatView.getActivity(), BTClubSettingActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // Navigation goes through showProfile with the view's Context and chatId narrowed to int.
        BTClubProfileActivity.showProfile(chatView.getContext(), (int)chatView.chatId);
    }
}
