package com.zalsabex.ui.view.profile;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.BuddyManager;

/**
 * Sends the user a friend request, with the source the profile was opened from.
 */
final class AddBuddyClickListener implements View.OnClickListener {
    private final BTUserInfoView view;

    AddBuddyClickListener(BTUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        boolean sent = BuddyManager.addBuddyRequest(view.userId, "", view.source, false);
        ToastManager.showToastResource(sent ? R.string.label_request_sent : R.string.label_request_not_sent);
    }
}
