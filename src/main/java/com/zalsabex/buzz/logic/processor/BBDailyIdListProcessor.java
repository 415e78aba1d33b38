package com.zalsabex.buzz.logic.processor;

import com.veltenex.dailylife.DailyIdList;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.ResponseIdList;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A page of post ids of the friends' feed or of one user's timeline: announced as a DailyIdList,
 * then the posts the device lacks are fetched; when it has them all, their arrival is announced
 * at once.
 */
public class BBDailyIdListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int start, int end) throws IOException {
        ResponseIdList msg = new Wire().parseFrom(data, start, end, ResponseIdList.class);
        RequestId id = new RequestId(msg.request_id.toByteArray());
        EventBus2 bus = EventBus2.getInstance(EventBusType.NETWORK_BUS);
        ArrayList<Long> ids = new ArrayList<Long>(msg.item_ids);
        DailyIdList idList = new DailyIdList();
        idList.setCount(ids.size());
        idList.setCursor(msg.cursor);
        idList.setIds(ids);
        idList.setRequestId(id);
        bus.post("on_daily_id_list_arrival", new Event2(idList));
        if (ids.isEmpty() || !DailyLifeManager.getInstance().handleIdList(ids, id)) {
            bus.post("on_daily_item_list_arrival", new Event2(id));
        }
    }

    @Override
    public int getCommand() {
        return ItemSendDispatcher.ID_LIST;
    }
}
