/*
 * Turns a server reply listing a user's comments into a CursorObjectEvent of comment ids, posted
 * on "user_comments_received". A timeout on the request posts a network error on that same topic
 * instead. A reply with a nonzero error code is only logged: no ack is sent and no event is
 * posted.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.error.ErrorCodeHelper;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class BTBarUserCommentsProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseCommentInfo cmd = AccountParser.wire
                .parseFrom(buffer, offset, len, ResponseCommentInfo.class);
        if (cmd.error != null && cmd.error != 0) {
            Logger.error("Ack error=" + ErrorCodeHelper.getErrorName(cmd.error) + ", code="
                    + cmd.error);
            return;
        }

        // A reply without a comment list still acks and posts, with an empty id list and cursor
        // start 0.
        if(null == cmd.comments){
            CursorObjectEvent event = new CursorObjectEvent(new RequestId(cmd.requestid), new ArrayList<ObjectId>(), 0);
            ack(cmd.requestid);
            EventBus2.post("user_comments_received", event, EventBusType.NETWORK);
            return;
        }

        List<ObjectId> commentIds = new ArrayList<ObjectId>();
        for(CommentInfo info : cmd.comments){
            // Each comment becomes a four-part id: bar, thread, post, comment.
            commentIds.add(new ObjectId(info.barid, info.threadid, info.postid, info.commentid));
        }
        CursorObjectEvent event = new CursorObjectEvent(new RequestId(cmd.requestid), commentIds, cmd.cursor.start);
        ack(cmd.requestid);
        EventBus2.post("user_comments_received", event, EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        // Fixed command code 99; the sibling processors in this package use 96, 97, 98, 100 and
        // 55.
        return 99;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        // The buffer holds the original RequestObjectList request, read from offset 0, which
        // supplies the request id for the error event.
        RequestObjectList cmd = AccountParser.wire
                .parseFrom(buffer, 0, len, RequestObjectList.class);
        fireNetworkErrorEvent("user_comments_received", new RequestId(cmd.requestid));
    }
}
