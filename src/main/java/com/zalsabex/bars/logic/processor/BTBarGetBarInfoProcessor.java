package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the bars of a bar-info answer and posts "get_bar_info_received"; a removed bar is also
 * posted as "bar_removed_detected".
 */
public class BTBarGetBarInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseBarInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseBarInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        if (cmd.error != null && cmd.error != 0) {
            EventBus2.post("get_bar_info_received", new NetworkEvent(requestId, cmd.error, null), EventBusType.NETWORK);
            return;
        }
        List<DBBarInfo> bars = new ArrayList<DBBarInfo>();
        for (BarInfo info : cmd.bars) {
            DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(info.barid);
            bar.setName(info.name);
            bar.setMemberCount(info.membercount);
            bar.setStatus(info.status);
            bar.setUpdateTime(info.updatetime);
            bar.setExtraInfo(info.extrainfo);
            bar.setStickyInfo(info.stickyinfo);
            bars.add(bar);
            BTBarCache.getInstance().setBarLastUpdateTime(info.barid);
        }
        DatabaseManager.getInstance().getBarInfoDao().createOrUpdateBarInfos(bars);
        for (DBBarInfo bar : bars) {
            if (bar.isDeleted()) {
                EventBus2.post("bar_removed_detected", new IDEvent(bar.getBarId(), -1, -1), EventBusType.DEFAULT);
            }
        }
        EventBus2.post("get_bar_info_received", new NetworkEvent(requestId), EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        return 4;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectInfo cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_bar_info_received", new RequestId(cmd.requestid));
    }
}
