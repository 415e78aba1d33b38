package com.zalsabex.ui.view.chat.selection;

import android.os.Bundle;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shares a club to Buzz (router "BT_SHARE_CLUB_2_BUZZ"): opens the post screen with the club's
 * link from the "link_url" extra.
 */
public class BTClubShare2BuzzActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTBuzzPostActivity.startWithLink(this, getIntent().getStringExtra("link_url"));
        finish();
    }
}
