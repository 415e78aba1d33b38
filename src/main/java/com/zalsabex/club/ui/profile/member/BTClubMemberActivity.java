package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.checkin.BTClubCheckInListView;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * A club's member list, opened for a club id: the members as the club store holds them, one row
 * each, as the check-in list shows them.
 */
public class BTClubMemberActivity extends BBBaseActionActivity {

    public static void showMembers(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubMemberActivity.class);
        intent.putExtra("clubid", clubId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTClubCheckInListView(this, _getIntParamFromIntent("clubid")));
    }
}
