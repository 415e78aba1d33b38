package com.zalsabex.bars.logic.event;

import com.veltenex.event.base.BaseEvent;

/**
 * Pairs any id with a flag; as a BaseEvent it has no request id.
 */
public class IdBooleanEvent extends BaseEvent {
    
    public final long mId;
    public final boolean mIsTrue;
    
    public IdBooleanEvent(long id, boolean isTrue) {
        mId = id;
        mIsTrue = isTrue;
    }
    
}
