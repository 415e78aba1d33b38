package com.zalsabex.bars.logic.processor;

import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseLikeInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

/**
 * Whether the user likes a thread: he does when the answer holds his like. It is stored and
 * posted as "bar_is_liked_received" with (thread id, liked) as data.
 */
public class BTBarThreadIsLikedProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseLikeInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseLikeInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        Object threadId = TCPBarNewNetworkRequest.removeContext(requestId);
        if (cmd.error != null && cmd.error != 0 || !(threadId instanceof Long)) {
            EventBus2.post("bar_is_liked_received", new NetworkEvent(requestId, cmd.error != null && cmd.error != 0 ? cmd.error : -1, null),
                    EventBusType.NETWORK);
            return;
        }
        boolean liked = !cmd.likes.isEmpty();
        DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().get((Long) threadId);
        if (thread != null) {
            thread.setLiked(liked ? DBBarThreadInfo.LIKED : DBBarThreadInfo.NOT_LIKED);
            DatabaseManager.getInstance().getBarThreadDao().save(thread);
        }
        EventBus2.post("bar_is_liked_received", new NetworkEvent(requestId, new Pair<Long, Boolean>((Long) threadId, liked)),
                EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        return 80;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectInfo cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectInfo.class);
        TCPBarNewNetworkRequest.removeContext(new RequestId(cmd.requestid));
        fireNetworkErrorEvent("bar_is_liked_received", new RequestId(cmd.requestid));
    }
}
