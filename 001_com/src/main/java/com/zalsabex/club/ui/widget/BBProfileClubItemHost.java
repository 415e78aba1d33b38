package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The clubs row of a profile. The command listing a user's clubs is not shown (see 'Club notes' in
 * the README), so a user has no club to list and the row is empty.
 */
public final class BBProfileClubItemHost {
    private final int userId;

    public BBProfileClubItemHost(int userId) {
        this.userId = userId;
    }

    public View getView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setVisibility(View.GONE);
        return row;
    }
}
