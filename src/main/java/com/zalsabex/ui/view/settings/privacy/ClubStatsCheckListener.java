/*
 * Sends the club-hide switch change for AppConfig.counter when connected. When offline, it flips
 * the switch back and shows a network error.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.club.network.SetHideClubRequest;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ViewUtils;

final class ClubStatsCheckListener implements CompoundButton.OnCheckedChangeListener {
    ClubStatsCheckListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (!TcpClientManager.getInstance().isConnected()) {
            ToastManager.showToastResource(R.string.hud_error_network);
            ViewUtils.setChecked(view, R.id.switch_club_stats, !flag);
        } else {
            // The value is stored before sending because ClubHideEventListener needs it to save or
            // restore. The request id is not kept.
            view.clubHideSubscriber.setPendingValue(flag);
            (new SetHideClubRequest(flag, AppConfig.counter)).start();
        }
    }

    private final BTSettingPrivacyView view;
}
