/*
 * Network event with a post id, the comment ids fetched for it and an error code; no data object
 * is passed to the base.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

import java.util.ArrayList;

public class CommentInfoEvent extends NetworkEvent
{

    public final ArrayList<Long> mCommentIdList;
    public final long mPostId;
    
    public CommentInfoEvent(RequestId requestId, int errorCode, long postId, ArrayList<Long> commentIdList)
    {
        super(requestId, errorCode, null);
        mPostId = postId;
        mCommentIdList = commentIdList;
    }
    
}
