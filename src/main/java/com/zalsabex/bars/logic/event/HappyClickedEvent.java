/*
 * Event carrying a clicked happy id and the index it was clicked at.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.event.Event2;

public class HappyClickedEvent extends Event2 {
    public final int mHappyId;
    public final int mIndex;
    
    public HappyClickedEvent(int happyId, int index) {
        this.mHappyId = happyId;
        this.mIndex = index;
    }
}
