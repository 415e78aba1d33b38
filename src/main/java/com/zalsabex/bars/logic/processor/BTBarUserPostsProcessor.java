/*
 * Turns a server reply listing a user's posts into a CursorObjectEvent of post ids, posted on
 * "user_posts_received". The flow is: parse, stop after logging on a nonzero error code, ack, then
 * post either an empty event or one carrying every post's id with the reply's cursor start. A
 * timeout posts a network error event under the same topic.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.error.ErrorCodeHelper;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class BTBarUserPostsProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponsePostInfo cmd = AccountParser.wire
                .parseFrom(buffer, offset, len, ResponsePostInfo.class);
        if (cmd.error != null && cmd.error != 0) {
            Logger.error("Ack error=" + ErrorCodeHelper.getErrorName(cmd.error) + ", code="
                    + cmd.error);
            return;
        }
        ack(cmd.requestid);

        // No post list gives empty ids with cursor start 0.
        if(null == cmd.posts){
            CursorObjectEvent event = new CursorObjectEvent(new RequestId(cmd.requestid), new ArrayList<ObjectId>(), 0);
            EventBus2.post("user_posts_received", event, EventBusType.NETWORK);
            return;
        }

        List<ObjectId> postIds = new ArrayList<ObjectId>();
        for(PostInfo info : cmd.posts){
            // Three-part id: bar, thread, post. Repeated posts are kept as they arrive.
            postIds.add(new ObjectId(info.barid, info.threadid, info.postid));
        }
        // The cursor start from the reply is passed through unchanged.
        CursorObjectEvent event = new CursorObjectEvent(new RequestId(cmd.requestid), postIds, cmd.cursor.start);
        EventBus2.post("user_posts_received", event, EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        // Command code 98.
        return 98;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        // The request id comes from the original RequestObjectList in the timed-out buffer.
        RequestObjectList cmd = AccountParser.wire
                .parseFrom(buffer, 0, len, RequestObjectList.class);
        fireNetworkErrorEvent("user_posts_received", new RequestId(cmd.requestid));
    }
}
