package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * A club's member list, opened for a club id.
 */
public class BTClubMemberActivity extends BBBaseActionActivity {

    public static void showMembers(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubMemberActivity.class);
        intent.putExtra("clubid", clubId);
        context.startActivity(intent);
    }
}
