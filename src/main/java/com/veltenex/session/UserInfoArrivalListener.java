package com.veltenex.session;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.RequestId;

/**
 * Waits for the answer to one user info request ("user_info_list"), then runs its callback once
 * if the info came, and stops waiting.
 */
final class UserInfoArrivalListener extends MainThreadListener {
    final RequestId requestId;
    final Runnable callback;

    UserInfoArrivalListener(RequestId requestId, Runnable callback) {
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void onEvent(Event2 event) {
        AckEvent ack = (AckEvent) event;
        if (requestId.equals(ack.mRequestId)) {
            EventBus2.unregister("user_info_list", this, EventBusType.NETWORK_BUS);
            if (ack.isSuccess()) {
                callback.run();
            }
        }
    }
}
