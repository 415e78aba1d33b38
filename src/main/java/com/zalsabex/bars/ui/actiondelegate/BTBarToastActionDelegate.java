package com.zalsabex.bars.ui.actiondelegate;

import com.zalsabex.bars.R;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.prefs.ToastManager;

/**
 * While its screen shows, tells the user how joining or leaving a bar went.
 */
public class BTBarToastActionDelegate {

    private final MainThreadListener mResultListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            if (event instanceof AckEvent) {
                ToastManager.showToastResource(((AckEvent) event).isSuccess() ? R.string.bt_bar_func_succ
                        : R.string.hud_error_network);
            }
        }
    };

    public void register() {
        EventBus2.register("join_bar_received", mResultListener, EventBusType.NETWORK_BUS);
        EventBus2.register("leave_bar_received", mResultListener, EventBusType.NETWORK_BUS);
    }

    public void unregister() {
        EventBus2.unregister("join_bar_received", mResultListener, EventBusType.NETWORK_BUS);
        EventBus2.unregister("leave_bar_received", mResultListener, EventBusType.NETWORK_BUS);
    }
}
