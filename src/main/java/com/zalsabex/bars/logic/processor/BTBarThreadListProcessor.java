package com.zalsabex.bars.logic.processor;

import android.util.Pair;

import com.zalsabex.bars.logic.event.BarThreadsEvent;
import com.zalsabex.bars.logic.event.CursorEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts the thread ids of a bar's thread list: recent threads (36) with their update times as a
 * BarThreadsEvent, the popular (39) and the editor's choice (40) threads as a CursorEvent. The
 * start is the next page's, -1 at the end.
 */
public class BTBarThreadListProcessor extends AbstractTCPProcessor {

    private final int mCommand;
    private final String mEventName;

    public BTBarThreadListProcessor(int command, String eventName) {
        mCommand = command;
        mEventName = eventName;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseThreadInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        if (cmd.error != null && cmd.error != 0) {
            EventBus2.post(mEventName, new NetworkEvent(requestId, cmd.error, null), EventBusType.NETWORK);
            return;
        }
        int start = cmd.cursor != null && cmd.cursor.start != null ? cmd.cursor.start : -1;
        if (mCommand == 36) {
            List<Pair<Long, Integer>> threads = new ArrayList<Pair<Long, Integer>>();
            for (ThreadInfo info : cmd.threads) {
                threads.add(new Pair<Long, Integer>(info.threadid, info.updatetime));
            }
            EventBus2.post(mEventName, new BarThreadsEvent(requestId, threads, start), EventBusType.NETWORK);
        } else {
            List<Long> ids = new ArrayList<Long>();
            for (ThreadInfo info : cmd.threads) {
                ids.add(info.threadid);
            }
            EventBus2.post(mEventName, new CursorEvent(requestId, ids, start), EventBusType.NETWORK);
        }
    }

    @Override
    public int getCommand() {
        return mCommand;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectList cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectList.class);
        fireNetworkErrorEvent(mEventName, new RequestId(cmd.requestid));
    }
}
