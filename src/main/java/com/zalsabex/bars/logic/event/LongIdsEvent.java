/*
 * Network event that splits a set of long ids into a valid list and a deleted list.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

import java.util.List;

public class LongIdsEvent extends NetworkEvent {
    public final List<Long> validIds;
    public final List<Long> deletedIds;

    public LongIdsEvent(RequestId id, List<Long> validIds, List<Long> deletedIds) {
        super(id);
        this.validIds = validIds;
        this.deletedIds = deletedIds;
    }
    
    /**
     * Error form: both lists are null, so readers must check the error code or test for null
     * before use.
     */
    public LongIdsEvent(RequestId id, int error) {
        super(id, error, null);
        this.validIds = null;
        this.deletedIds = null;
    }

}
