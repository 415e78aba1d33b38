/*
 * Network event naming a post by its bar, thread and post ids, with an optional author id that
 * defaults to -1.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.model.RequestId;

public class PostEvent extends NetworkEvent {
    public int barId;
    public long threadId;
    public long postId;
    public int authorId;

    public PostEvent(RequestId requestId, int barid, long threadId, long postId) {
        // The shortest form uses error 0 and author -1.
        this(requestId, 0, barid, threadId, postId, -1);
    }

    public PostEvent(RequestId requestId, int error, int barid, long threadId, long postId) {
        this(requestId, error, barid, threadId, postId, -1);
    }

    public PostEvent(RequestId requestId, int error, int barid, long threadId, long postId,
            int authorId) {
        super(requestId, error, null);
        this.barId = barid;
        this.threadId = threadId;
        this.postId = postId;
        this.authorId = authorId;
    }

    /**
     * Builds an ObjectId from the author, bar, thread and post ids, with -1 as the last argument.
     */
    public ObjectId toObjectId() {
        return new ObjectId(authorId, barId, threadId, postId, -1);
    }

}
