/*
 * Sends the bar-stats switch change to the server when connected. When offline, it flips the
 * switch back and shows a network error.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.bars.network.bar.SetBarStatsRequest;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ViewUtils;

final class BarStatsCheckListener implements CompoundButton.OnCheckedChangeListener {
    BarStatsCheckListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (!TcpClientManager.getInstance().isConnected()) {
            ToastManager.showToastResource(R.string.hud_error_network);
            // Restores the switch to the state it had before the click.
            ViewUtils.setChecked(view, R.id.switch_bar_stats, !flag);
        } else {
            // The value is stored before the request starts so that BarStatsResponseSubscriber can
            // restore the opposite state if the answer fails.
            view.barStatsSubscriber.setPendingValue(flag);
            SetBarStatsRequest request = new SetBarStatsRequest(flag);
            request.start();
            view.barStatsSubscriber.addRequestId(request.getId());
        }
    }

    private final BTSettingPrivacyView view;
}
