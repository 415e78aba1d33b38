/*
 * Network event for one page of object ids and the start position of that page.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

public class CursorObjectEvent extends NetworkEvent {
    public List<ObjectId> objectIds = new ArrayList<ObjectId>();
    public int start;

    /**
     * Error form: objectIds stays the empty list from its initializer, and start stays 0.
     */
    public CursorObjectEvent(RequestId id, int error) {
        super(id, error, null);
    }

    public CursorObjectEvent(RequestId id, List<ObjectId> objectIds, int start) {
        super(id);
        this.objectIds = objectIds;
        this.start = start;
    }

}
