package com.zalsabex.bars.logic.event;

import com.veltenex.event.Event2;

/**
 * Pairs any id with a flag; as a Event2 it has no request id.
 */
public class IdBooleanEvent extends Event2 {
    
    public final long mId;
    public final boolean mIsTrue;
    
    public IdBooleanEvent(long id, boolean isTrue) {
        mId = id;
        mIsTrue = isTrue;
    }
    
}
