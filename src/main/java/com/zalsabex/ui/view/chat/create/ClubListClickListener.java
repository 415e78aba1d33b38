package com.zalsabex.ui.view.chat.create;

import android.view.View;

import com.zalsabex.club.ClubAPI;

/**
 * Opens the club list to pick a club; the pick comes back for request 1061 with "club_id".
 */
final class ClubListClickListener implements View.OnClickListener {

    final BTChatCreateView chatView;

    ClubListClickListener(final BTChatCreateView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onClick(View v) {
        new ClubAPI().navigateToActivity(chatView.getActivity(), 1061);
    }
}
