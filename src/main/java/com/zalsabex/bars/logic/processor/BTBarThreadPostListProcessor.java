package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.ThreadPostListEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

/**
 * A page of a thread's posts: their ids and update times, and the next page's start (-1 at the
 * end), posted as a ThreadPostListEvent on "get_thread_post_list_received".
 */
public class BTBarThreadPostListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponsePostInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponsePostInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        if (cmd.error != null && cmd.error != 0) {
            EventBus2.post("get_thread_post_list_received", new ThreadPostListEvent(requestId, cmd.error),
                    EventBusType.NETWORK);
            return;
        }
        int start = cmd.cursor != null && cmd.cursor.start != null ? cmd.cursor.start : -1;
        EventBus2.post("get_thread_post_list_received", new ThreadPostListEvent(requestId, cmd.posts, start),
                EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        return 52;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectList cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectList.class);
        fireNetworkErrorEvent("get_thread_post_list_received", new RequestId(cmd.requestid));
    }
}
