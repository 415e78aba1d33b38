/*
 * Turns a reply listing a user's threads into a CursorObjectEvent of (bar, thread) ids, posted on
 * "user_threads_received", and drops repeated thread ids. A nonzero error code is logged and ends
 * processing before the ack. A missing list yields an empty event with cursor start 0, and a
 * timeout yields a network error on the same topic.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.error.ErrorCodeHelper;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BTBarUserThreadsProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseThreadInfo cmd = AccountParser.wire
                .parseFrom(buffer, offset, len, ResponseThreadInfo.class);
        if (cmd.error != null && cmd.error != 0) {
            Logger.error("Ack error=" + ErrorCodeHelper.getErrorName(cmd.error) + ", code="
                    + cmd.error);
            return;
        }
        ack(cmd.requestid);

        if(null == cmd.threads){
            CursorObjectEvent event = new CursorObjectEvent(new RequestId(cmd.requestid), new ArrayList<ObjectId>(), 0);
            EventBus2.post("user_threads_received", event, EventBusType.NETWORK);
            return;
        }

        List<ObjectId> threadIds = new ArrayList<ObjectId>();

        // Skip duplicate thread ids
        HashSet<Long> addedThreadId = new HashSet<Long>();

        for (ThreadInfo info : cmd.threads) {
            Long threadId = info.threadid;
            // The ArrayList keeps reply order; the set only answers whether a thread id was
            // already seen.
            if (!addedThreadId.contains(threadId)) {
                addedThreadId.add(threadId);
                threadIds.add(new ObjectId(info.barid, threadId));
            }

        }
        CursorObjectEvent event = new CursorObjectEvent(new RequestId(cmd.requestid), threadIds, cmd.cursor.start);
        EventBus2.post("user_threads_received", event, EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        // Command code 97.
        return 97;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        // The request id is read back from the timed-out RequestObjectList.
        RequestObjectList cmd = AccountParser.wire
                .parseFrom(buffer, 0, len, RequestObjectList.class);
        fireNetworkErrorEvent("user_threads_received", new RequestId(cmd.requestid));
    }
}
