package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.veltenex.dailylife.AvatarInfo;

/**
 * The shared club opens its profile.
 */
final class ClubShareClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;
    final AvatarInfo club;

    ClubShareClickListener(BTBuzzDetailView view, AvatarInfo club) {
        this.view = view;
        this.club = club;
    }

    @Override
    public final void onClick(View v) {
        BTClubProfileActivity.showProfile(view.getContext(), club.getClubId());
    }
}
