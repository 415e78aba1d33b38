/*
 * Handles the answer to a bar-stats change. It shows a saved toast on success; on failure it shows
 * a network error and restores the switch, using the value remembered by setPendingValue.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.prefs.ToastManager;

final class BarStatsResponseSubscriber extends BTBarEventUISubscriber {
    public BarStatsResponseSubscriber(BTSettingPrivacyView btsettingprivacyview, BTBarSubscriberCommon.OnEventType oneventtype) {
        super(oneventtype);
        view = btsettingprivacyview;
    }

    /**
     * Called by BarStatsCheckListener before each request.
     */
    public final void setPendingValue(boolean flag) {
        pendingValue = flag;
    }

    public final void onNetworkEvent(AckEvent ackevent) {
        // Counts as success only if the event is a NetworkEvent and reports success; any other
        // AckEvent takes the failure branch. Example: turning the switch on stores true, and a
        // failed answer sets it back to unchecked.
        if ((Object) ackevent instanceof NetworkEvent && ackevent.isSuccess()) {
            ToastManager.showToastResource(R.string.label_configuration_saved);
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
            // On failure, the switch is set back to the opposite of the value stored by setPendingValue,
            // with its listener detached so the restore sends no new request.
            CompoundButton checkbox = (CompoundButton)view.findViewById(R.id.switch_bar_stats);
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(!pendingValue);
            checkbox.setOnCheckedChangeListener(view.barStatsCheckListener);
        }
    }

    private boolean pendingValue;
    private final BTSettingPrivacyView view;
}
