package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

/**
 * The answer to a request that returns nothing else: a report (42, "report_received") or the
 * choice to hide the forum counts (101, "set_bar_stats").
 */
public class BTBarCommonAckProcessor extends AbstractTCPProcessor {

    private final int mCommand;
    private final String mEventName;

    public BTBarCommonAckProcessor(int command, String eventName) {
        mCommand = command;
        mEventName = eventName;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        CommonAck cmd = AccountParser.wire.parseFrom(buffer, offset, len, CommonAck.class);
        ack(cmd.requestid);
        EventBus2.post(mEventName, new NetworkEvent(new RequestId(cmd.requestid), cmd.error != null ? cmd.error : 0, null),
                EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        return mCommand;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        // both requests carry their id first
        CommonAck cmd = AccountParser.wire.parseFrom(buffer, 0, len, CommonAck.class);
        fireNetworkErrorEvent(mEventName, new RequestId(cmd.requestid));
    }
}
