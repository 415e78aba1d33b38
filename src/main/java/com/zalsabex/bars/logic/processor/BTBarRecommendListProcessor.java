package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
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
 * The recommended threads (3): a list of another version than the one held replaces the stored
 * one, its threads ranked in the order given and stored with their info; then
 * "get_recommend_list_received" is posted.
 */
public class BTBarRecommendListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseThreadInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        if (cmd.error != null && cmd.error != 0) {
            EventBus2.post("get_recommend_list_received", new NetworkEvent(requestId, cmd.error, null), EventBusType.NETWORK);
            return;
        }
        if (cmd.version != null && cmd.version != LocalStorage.getInstance().getRecommendListVersion()) {
            List<DBBarThreadRecommended> list = new ArrayList<DBBarThreadRecommended>();
            for (ThreadInfo info : cmd.threads) {
                BTBarThreadInfoProcessor.storeThread(info);
                list.add(new DBBarThreadRecommended(info.threadid, list.size() + 1));
            }
            DatabaseManager.getInstance().getBarThreadRecommendedDao().deleteAll();
            DatabaseManager.getInstance().getBarThreadRecommendedDao().createOrUpdateThreadRecommend(list);
            LocalStorage.getInstance().setRecommendListVersion(cmd.version);
        }
        EventBus2.post("get_recommend_list_received", new NetworkEvent(requestId), EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        return 3;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectList cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectList.class);
        fireNetworkErrorEvent("get_recommend_list_received", new RequestId(cmd.requestid));
    }
}
