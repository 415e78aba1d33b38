/*
 * Turns a server reply listing a user's likes into a CursorObjectEvent of thread-level ids, posted
 * on "user_likes_received" after the request is acked. A nonzero error code is logged and ends
 * processing with neither ack nor event. A timeout posts a network error under the same topic.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.LikeInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseLikeInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.error.ErrorCodeHelper;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class BTBarUserLikesProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseLikeInfo cmd = AccountParser.wire
                .parseFrom(buffer, offset, len, ResponseLikeInfo.class);
        if (cmd.error != null && cmd.error != 0) {
            Logger.error("Ack error=" + ErrorCodeHelper.getErrorName(cmd.error) + ", code="
                    + cmd.error);
            return;
        }
        // The ack comes before the null check, so both the empty branch and the filled branch run
        // after it.
        ack(cmd.requestid);

        // A missing like list gives empty ids and cursor start 0.
        if(null == cmd.likes){
            CursorObjectEvent event = new CursorObjectEvent(new RequestId(cmd.requestid), new ArrayList<ObjectId>(), 0);
            EventBus2.post("user_likes_received", event, EventBusType.NETWORK);
            return;
        }

        List<ObjectId> likeIds = new ArrayList<ObjectId>();
        for(LikeInfo info : cmd.likes){
            // Only the bar and thread ids are kept from each like, giving a two-part id.
            likeIds.add(new ObjectId(info.barid, info.threadid));
        }
        CursorObjectEvent event = new CursorObjectEvent(new RequestId(cmd.requestid), likeIds, cmd.cursor.start);
        EventBus2.post("user_likes_received", event, EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        // Command code 100.
        return 100;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        // Timeouts receive the sent request from offset 0, and its request id keys the error
        // event.
        RequestObjectList cmd = AccountParser.wire
                .parseFrom(buffer, 0, len, RequestObjectList.class);
        fireNetworkErrorEvent("user_likes_received", new RequestId(cmd.requestid));
     }
}
