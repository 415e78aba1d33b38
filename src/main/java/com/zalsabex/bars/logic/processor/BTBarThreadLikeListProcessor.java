package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.event.ThreadLikeListEvent;
import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.network.bar.GetThreadLikeListRequest.ContextObj;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.LikeInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseLikeInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the users who like a thread: the first page replaces the stored list, a later one
 * is added to it. Posted as "get_thread_liked_user_list_received".
 */
public class BTBarThreadLikeListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseLikeInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseLikeInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        Object context = TCPBarNewNetworkRequest.removeContext(requestId);
        if (cmd.error != null && cmd.error != 0 || !(context instanceof ContextObj)) {
            EventBus2.post("get_thread_liked_user_list_received", new NetworkEvent(requestId,
                    cmd.error != null && cmd.error != 0 ? cmd.error : -1, null), EventBusType.NETWORK);
            return;
        }
        ContextObj request = (ContextObj) context;
        List<Integer> userIds = new ArrayList<Integer>();
        for (LikeInfo like : cmd.likes) {
            userIds.add(like.userid);
        }
        DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().get(request.threadId);
        if (thread != null) {
            ArrayList<Integer> stored = request.isFirstPage ? new ArrayList<Integer>()
                    : BTBarPostLikeInfo.decode(thread.getLikedUserIdList());
            stored.addAll(userIds);
            thread.setLikedUserIdList(BTBarPostLikeInfo.encode(stored));
            DatabaseManager.getInstance().getBarThreadDao().save(thread);
        }
        int start = cmd.cursor != null && cmd.cursor.start != null ? cmd.cursor.start : -1;
        EventBus2.post("get_thread_liked_user_list_received", new ThreadLikeListEvent(requestId, userIds, start,
                request.threadId), EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        return 81;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectList cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectList.class);
        TCPBarNewNetworkRequest.removeContext(new RequestId(cmd.requestid));
        fireNetworkErrorEvent("get_thread_liked_user_list_received", new RequestId(cmd.requestid));
    }
}
