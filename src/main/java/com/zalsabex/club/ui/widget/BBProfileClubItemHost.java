package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;

/**
 * The clubs row of a profile: a row for each club the user is a member of, as the club store holds
 * them; hidden when he is in none.
 */
public final class BBProfileClubItemHost {
    private final int userId;

    public BBProfileClubItemHost(int userId) {
        this.userId = userId;
    }

    public View getView(Context context) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (Integer clubId : DatabaseManager.getInstance().getClubMemberDao().getClubIds(userId)) {
            BBClubItemHost club = new BBClubItemHost(new BTClubInfo(clubId), false);
            View row = club.createUI(context);
            club.onBindData(row);
            rows.addView(row);
        }
        rows.setVisibility(rows.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        return rows;
    }
}
