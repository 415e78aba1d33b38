/*
 * A LongIdsEvent for one page of ids, starting at start.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

public class CursorEvent extends LongIdsEvent {
    
    public final int start;
    
    public CursorEvent(RequestId id, List<Long> ids, int start) {
        // The deleted ids are always a new empty list.
        super(id, ids, new ArrayList<Long>());
        this.start = start;
    }
    
}
