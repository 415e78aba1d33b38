package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.checkin.BTClubCheckInListView;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The check-ins of a club, opened for a club id ("clubid").
 */
public class BTClubCheckInListActivity extends BBBaseActionActivity {

    public static void navigate(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubCheckInListActivity.class);
        intent.putExtra("clubid", clubId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTClubCheckInListView(this, _getIntParamFromIntent("clubid")));
    }
}
