/*
 * When the row text is tapped, opens the club check-in list activity for the owning cell's
 * checkinId, reading the id at click time rather than when the listener is created.
 */
package com.zalsabex.ui.view.chat.cell.club;

import android.view.View;

import com.zalsabex.club.ui.profile.member.BTClubCheckInListActivity;

final class ClubCheckinClickListener implements View.OnClickListener {

    final ClubCheckinCell cell;

    ClubCheckinClickListener(ClubCheckinCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View v) {
        BTClubCheckInListActivity.navigate(v.getContext(), this.cell.checkinId);
    }
}
