package com.zalsabex.club.ui.lookaround;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The clubs around the user, opened after a club ad (BTAdsActivity). The files hold no view of
 * its own for it, so the screen opens empty.
 */
public class BTClubLookAroundActivity extends BBBaseActionActivity {

    @Override
    protected boolean _isValidRequest() {
        return true;
    }
}
