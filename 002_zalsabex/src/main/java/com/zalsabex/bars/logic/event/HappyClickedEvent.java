package com.zalsabex.bars.logic.event;

import com.veltenex.event.base.BaseEvent;

/**
 * A local event, not a network reply, so it carries no request id.
 */
public class HappyClickedEvent extends BaseEvent {
    public final int mHappyId;
    public final int mIndex;
    
    public HappyClickedEvent(int happyId, int index) {
        this.mHappyId = happyId;
        this.mIndex = index;
    }
}
