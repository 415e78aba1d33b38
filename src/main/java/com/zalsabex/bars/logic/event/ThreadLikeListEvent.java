/*
 * Network event with a page of integer ids from one thread's like list, plus the cursor start of
 * that page and the thread id.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

import java.util.List;

public class ThreadLikeListEvent extends NetworkEvent {
    public final List<Integer> idListInfo;
    public final int cursorStart;
    public final long threadId;
    
    public ThreadLikeListEvent(RequestId requestId, List<Integer> idList, int cursorStart, long threadId) {
        super(requestId);
        idListInfo = idList;
        this.cursorStart = cursorStart;
        this.threadId = threadId;        
    }
}
