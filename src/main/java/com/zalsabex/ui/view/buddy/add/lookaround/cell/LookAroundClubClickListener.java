package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Intent;
import android.view.View;

import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;

/** Opens the clubs around the user from the look-around club row. */
final class LookAroundClubClickListener implements View.OnClickListener {
    private final LookAroundClubItemHost host;

    LookAroundClubClickListener(LookAroundClubItemHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), BTClubLookAroundActivity.class));
    }
}
