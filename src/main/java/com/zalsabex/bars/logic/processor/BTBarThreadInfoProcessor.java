package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.LongIdsEvent;
import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the threads of a thread-info answer and posts their ids, valid and removed, as
 * "get_threads_info_received"; each removed thread is also posted as "thread_removed_detected".
 */
public class BTBarThreadInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseThreadInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        TCPBarNewNetworkRequest.removeContext(requestId);
        if (cmd.error != null && cmd.error != 0) {
            EventBus2.post("get_threads_info_received", new LongIdsEvent(requestId, cmd.error), EventBusType.NETWORK);
            return;
        }
        List<Long> validIds = new ArrayList<Long>();
        List<Long> deletedIds = new ArrayList<Long>();
        for (ThreadInfo info : cmd.threads) {
            DBBarThreadInfo thread = storeThread(info);
            (thread.getStatus() == 0 ? validIds : deletedIds).add(info.threadid);
        }
        BTBarSessionManager.getInstance().putThreadLastUpdateTime(validIds, TimeUtil.now());
        for (ThreadInfo info : cmd.threads) {
            if (deletedIds.contains(info.threadid)) {
                EventBus2.post("thread_removed_detected", new IDEvent(info.barid, info.threadid, -1), EventBusType.DEFAULT);
            }
        }
        EventBus2.post("get_threads_info_received", new LongIdsEvent(requestId, validIds, deletedIds), EventBusType.NETWORK);
    }

    /**
     * Writes a thread as the server tells it over the stored row, keeping what only the client
     * knows (how far the user has read it, whether he likes it).
     */
    static DBBarThreadInfo storeThread(ThreadInfo info) {
        DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().get(info.threadid);
        if (thread == null) {
            thread = new DBBarThreadInfo(info.threadid);
        }
        thread.setBarId(info.barid);
        thread.setUpdateTime(info.updatetime);
        thread.setStatTime(info.stattime);
        thread.setUserId(info.userid);
        thread.setSubject(info.subject);
        thread.setFlag(info.flag);
        thread.setLikeCount(info.likecount);
        thread.setCommentCount(info.commentcount);
        thread.setTotalFloorNum(info.postcount);
        thread.setViewCount(info.viewcount);
        thread.setCreateTime(info.createtime);
        thread.setStatus(info.status);
        thread.setFirstPostId(info.firstpostid);
        thread.setDirty(false);
        DatabaseManager.getInstance().getBarThreadDao().save(thread);
        return thread;
    }

    @Override
    public int getCommand() {
        return 35;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectInfo cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectInfo.class);
        TCPBarNewNetworkRequest.removeContext(new RequestId(cmd.requestid));
        fireNetworkErrorEvent("get_threads_info_received", new RequestId(cmd.requestid));
    }
}
