/*
 * Handles "HIDE_MY_CLUB" answers for the club-stats switch. An integer result of 0 stores the
 * remembered value under "CLUB_HIDE". Any other result shows a network error and restores the
 * switch.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.prefs.ToastManager;

final class ClubHideEventListener extends MainThreadListener {
    ClubHideEventListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    /**
     * Set by ClubStatsCheckListener before each request; it is the only record of which value was
     * asked for.
     */
    public final void setPendingValue(boolean flag) {
        pendingValue = flag;
    }

    public final void onEvent(Event2 event) {
        // The event data must be an Integer; 0 is the success path.
        if (((Integer) event.data).intValue() != 0) {
            ToastManager.showToastResource(R.string.hud_error_network);
            // Restored with the listener detached, so the restore sends no new request.
            CompoundButton checkbox = (CompoundButton)view.findViewById(R.id.switch_club_stats);
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(!pendingValue);
            checkbox.setOnCheckedChangeListener(view.clubStatsCheckListener);
        } else {
            ToastManager.showToastResource(R.string.label_configuration_saved);
            AppUpdateManager.getInstance()._setBoolean("CLUB_HIDE", pendingValue);
        }
    }

    /**
     * Returns true for any event, so the answer is not matched to a specific request id.
     */
    public final boolean isRequestIdValid(Event2 event2) {
        return true;
    }

    private boolean pendingValue;
    private final BTSettingPrivacyView view;
}
