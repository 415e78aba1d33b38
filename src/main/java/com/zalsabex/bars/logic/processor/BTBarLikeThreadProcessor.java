package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

/**
 * The answer to a like (82, "create_like") or unlike (83, "delete_like_received") of a thread:
 * the thread with its new count, now liked or not. The user's pending toggle is cleared, and
 * the stored list of who likes it is dropped so that it is asked for again when the thread, posted
 * as changed ("update_post_info_received"), is shown again.
 */
public class BTBarLikeThreadProcessor extends AbstractTCPProcessor {

    private final int mCommand;
    private final String mEventName;

    public BTBarLikeThreadProcessor(int command, String eventName) {
        mCommand = command;
        mEventName = eventName;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseThreadInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseThreadInfo.class);
        ack(cmd.requestid);
        for (ThreadInfo info : cmd.threads) {
            BTBarSessionManager.getInstance().clearThreadToggled(info.threadid);
            if (cmd.error != null && cmd.error != 0) {
                continue;
            }
            DBBarThreadInfo thread = BTBarThreadInfoProcessor.storeThread(info);
            thread.setLiked(mCommand == 82 ? DBBarThreadInfo.LIKED : DBBarThreadInfo.NOT_LIKED);
            thread.setLikedUserIdList(null);
            DatabaseManager.getInstance().getBarThreadDao().save(thread);
            EventBus2.post(mEventName, new ThreadEvent(new RequestId(cmd.requestid), info.barid, info.threadid),
                    EventBusType.NETWORK);
            EventBus2.post("update_post_info_received", new Event2(new ObjectId(info.barid, info.threadid,
                    info.firstpostid)), EventBusType.NETWORK);
        }
        if (cmd.error != null && cmd.error != 0) {
            fireNetworkErrorEvent(mEventName, new RequestId(cmd.requestid));
        }
    }

    @Override
    public int getCommand() {
        return mCommand;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectInfo cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectInfo.class);
        if (!cmd.objs.isEmpty()) {
            BTBarSessionManager.getInstance().clearThreadToggled(cmd.objs.get(0).objid);
        }
        fireNetworkErrorEvent(mEventName, new RequestId(cmd.requestid));
    }
}
