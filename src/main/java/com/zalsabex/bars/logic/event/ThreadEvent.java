/*
 * Network event naming a thread by boxed bar and thread ids, with an author id that defaults to
 * -1.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.model.RequestId;

public class ThreadEvent extends NetworkEvent {

    public Long threadId;
    public Integer barId;
    public int authorId;

    public ThreadEvent(RequestId requestId, Integer barId, Long threadId) {
        this(requestId, barId, threadId, -1);
    }

    public ThreadEvent(RequestId requestId, Integer barId, Long threadId, int authorId) {
        super(requestId);
        this.barId = barId;
        this.threadId = threadId;
        this.authorId = authorId;
    }

    /**
     * Has the same argument layout as PostEvent's ObjectId, with -1 where the post id goes and -1
     * in the last slot.
     */
    public ObjectId toObjectId() {
        return new ObjectId(authorId, barId, threadId, -1, -1);
    }

}
