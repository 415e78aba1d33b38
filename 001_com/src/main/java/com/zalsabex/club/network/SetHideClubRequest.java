package com.zalsabex.club.network;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

/**
 * Asks to hide (or show) the user's clubs on the profile; the result comes as "HIDE_MY_CLUB" on the
 * network bus, 0 for success. The hide command is not shown (see 'Club notes' in the README): the
 * request cannot be sent and is answered as failed.
 */
public final class SetHideClubRequest {
    private final boolean hide;
    private final int userId;

    public SetHideClubRequest(boolean hide, int userId) {
        this.hide = hide;
        this.userId = userId;
    }

    public void start() {
        EventBus2.post("HIDE_MY_CLUB", new Event2(Integer.valueOf(1)), EventBusType.NETWORK_BUS);
    }
}
