/*
 * Opens the user info screen for the member whose user id is stored as the tag of the clicked row
 * container.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class MemberAvatarClickListener implements View.OnClickListener {
    final OnlineMembersAdapter adapter;

    MemberAvatarClickListener(OnlineMembersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        final Object userId = v.getTag();
        // The adapter tags each filled container with the user id; a missing or non-Integer tag
        // opens nothing.
        if (userId instanceof Integer) {
            BTUserInfoActivity.start(v.getContext(), ((Integer) userId).intValue());
        }
    }
}
