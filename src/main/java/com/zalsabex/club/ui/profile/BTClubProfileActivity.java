package com.zalsabex.club.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * A club's profile screen, opened for a club id.
 */
public class BTClubProfileActivity extends BBBaseActionActivity {

    public static void showProfile(Context context, long clubId) {
        Intent intent = new Intent(context, BTClubProfileActivity.class);
        intent.putExtra("clubid", clubId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTClubProfileView(this, (int) getIntent().getLongExtra("clubid", 0)));
    }
}
