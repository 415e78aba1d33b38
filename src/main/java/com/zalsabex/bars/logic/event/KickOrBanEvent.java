package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

/**
 * A user was kicked from or banned in a bar.
 */
public class KickOrBanEvent extends NetworkEvent {
    public final int barId;
    public final int userId;

    public KickOrBanEvent(RequestId requestId, int barId, int userId) {
        super(requestId);
        this.barId = barId;
        this.userId = userId;
    }
}
