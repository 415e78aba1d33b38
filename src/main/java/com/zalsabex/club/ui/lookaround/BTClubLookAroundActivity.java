package com.zalsabex.club.ui.lookaround;

import android.os.Bundle;

import com.zalsabex.club.ui.home.BTClubListView;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The clubs around the user, as Look Around last found them; opened from its clubs row and after a
 * club ad (BTAdsActivity).
 */
public class BTClubLookAroundActivity extends BBBaseActionActivity {

    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTClubListView(this, true));
    }
}
