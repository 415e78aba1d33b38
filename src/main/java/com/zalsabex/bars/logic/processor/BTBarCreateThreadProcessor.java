package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.protocol.cmd.CreateThread;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

/**
 * The answer to a new thread, the thread as stored by the server: it is stored and posted as
 * "create_thread_received".
 */
public class BTBarCreateThreadProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseThreadInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        if (cmd.error != null && cmd.error != 0 || cmd.threads.isEmpty()) {
            EventBus2.post("create_thread_received", new NetworkEvent(requestId, cmd.error != null && cmd.error != 0 ? cmd.error : -1, null),
                    EventBusType.NETWORK);
            return;
        }
        ThreadInfo info = cmd.threads.get(0);
        BTBarThreadInfoProcessor.storeThread(info);
        EventBus2.post("create_thread_received", new ThreadEvent(requestId, info.barid, info.threadid, info.userid),
                EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        return 45;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        CreateThread cmd = AccountParser.wire.parseFrom(buffer, 0, len, CreateThread.class);
        fireNetworkErrorEvent("create_thread_received", new RequestId(cmd.requestid));
    }
}
