/*
 * Applies the user's stats from the server to the bar-stats switch once the stats request started
 * in onViewInit succeeds.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CheckBox;

import com.zalsabex.R;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.protocol.cmd.UserStats;
import com.veltenex.event.bus.network.AckEvent;

final class BarStatsEventSubscriber extends BTBarEventUISubscriber {
    BarStatsEventSubscriber(BTSettingPrivacyView btsettingprivacyview, BTBarSubscriberCommon.OnEventType oneventtype) {
        super(oneventtype);
        view = btsettingprivacyview;
    }

    /**
     * Failed or null events are ignored, so the switch keeps its unchecked start value.
     */
    public final void onNetworkEvent(AckEvent ackevent) {
        if (ackevent != null && ackevent.isSuccess()) {
            // The switch is checked exactly when the server's isdisable is true.
            boolean flag = ((UserStats)ackevent.data).isdisable;
            CheckBox checkbox = (CheckBox)view.findViewById(R.id.switch_bar_stats);
            if (checkbox != null) {
                // detach the listener so restoring the server value does not send a new request
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setChecked(flag);
                checkbox.setOnCheckedChangeListener(view.barStatsCheckListener);
            }
        }
    }

    private final BTSettingPrivacyView view;
}
