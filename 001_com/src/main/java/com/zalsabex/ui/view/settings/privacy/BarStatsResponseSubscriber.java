package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.R;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ViewUtils;

/**
 * Reports the outcome of a SetBarStatsRequest. Only a successful NetworkEvent counts as saved.
 */
final class BarStatsResponseSubscriber extends BTBarEventUISubscriber {
    public BarStatsResponseSubscriber(BTSettingPrivacyView btsettingprivacyview, BTBarSubscriberCommon.OnEventType oneventtype) {
        super(oneventtype);
        view = btsettingprivacyview;
    }

    public final void setPendingValue(boolean flag) {
        pendingValue = flag;
    }

    public final void onNetworkEvent(AckEvent ackevent) {
        if ((Object) ackevent instanceof NetworkEvent && ackevent.isSuccess()) {
            ToastManager.showToastResource(R.string.label_configuration_saved);
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
            // On failure, the switch is set to the value stored by setPendingValue.
            ViewUtils.setChecked(view, R.id.switch_bar_stats, pendingValue);
        }
    }

    private boolean pendingValue;
    private final BTSettingPrivacyView view;
}
