/*
 * Reads a user-stats reply and posts its first UserStats entry in a NetworkEvent on
 * "user_stats_received". A nonzero error code is logged and dropped. An empty user list, like a
 * timeout, becomes a network error event on the same topic, so listeners get either stats or an
 * error for the request id.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseUserStats;
import com.zalsabex.bars.protocol.cmd.UserStats;
import com.veltenex.chat.AccountParser;
import com.veltenex.error.ErrorCodeHelper;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

public class BTBarUserStatsProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseUserStats cmd = AccountParser.wire
                .parseFrom(buffer, offset, len, ResponseUserStats.class);
        if (cmd.error != null && cmd.error != 0) {
            Logger.error("Ack error=" + ErrorCodeHelper.getErrorName(cmd.error) + ", code="
                    + cmd.error);
            return;
        }
        ack(cmd.requestid);

        // An acked but empty reply is reported as an error, not as an event with null stats.
        if (cmd.users.isEmpty()) {
            fireNetworkErrorEvent("user_stats_received", new RequestId(cmd.requestid));
            return;
        }
        // Only the first entry is used; any further entries are ignored.
        UserStats stats = cmd.users.get(0);
        // Carries a NetworkEvent instead of a CursorObjectEvent.
        EventBus2.post("user_stats_received", new NetworkEvent(new RequestId(cmd.requestid), stats), EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        return 96;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        // Unlike the list processors, this one reads the timed-out request as a RequestObjectInfo.
        RequestObjectInfo cmd = AccountParser.wire
                .parseFrom(buffer, 0, len, RequestObjectInfo.class);
        fireNetworkErrorEvent("user_stats_received", new RequestId(cmd.requestid));
    }
}
