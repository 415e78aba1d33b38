/*
 * Handles a public-account posts response. Deleted items are removed from the database and
 * collected; other items are listed and saved as incomplete stubs when the database lacks a
 * complete, timestamped copy. The listed ids go out in a DailyIdList event and to
 * DailyLifeManager, deleted ids go out in a separate event, and the response version is stored in
 * settings. A null or empty item list changes nothing, including the stored version.
 */
package com.zalsabex.buzz.logic.processor;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyIdList;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.list.IdListEvent;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.SettingsManager;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.PublicAccountItem;
import com.sellevel.dailylife.ResponsePublicAccountItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BBBuzzPublicAccountProcessor extends AbstractTCPProcessor {


    @Override
    public void processLogic(byte[] data, int start, int end) throws IOException {
        Wire wire = new Wire();
        ResponsePublicAccountItem msg = wire.parseFrom(data, start, end, ResponsePublicAccountItem.class);

        if (msg.items != null) {
            if (msg.items.size() > 0) {
                ArrayList<Long> itemIdList = new ArrayList<Long>();
                List<Long> removedIdList = new ArrayList<Long>();
                // Built once and used by every event this response posts, so those events all
                // carry the same request id.
                RequestId id = new RequestId(msg.request_id.toByteArray());

                for (PublicAccountItem item : msg.items) {
                    Long itemId = item.item_id;
                    // Status 1 marks a deleted item. Its stored post is removed, and its id goes only
                    // to the deleted event, never to the id list.
                    if (item.status == 1) {
                        //item deleted should be deleted from DB and list
                        UserDatabaseManager.getConfigManager().deleteItem(itemId);
                        // deleteItem runs before the id is collected, so the database is already
                        // updated when buzz_posts_deleted is posted.
                        removedIdList.add(itemId);
                    } else {
                        // add to posts list
                        itemIdList.add(itemId);

                        BBDailyLifeItemInfo dbItem = UserDatabaseManager.getConfigManager().getItem(itemId);

                        // A stored copy with timestamp 0 is treated like a missing one and
                        // overwritten by a new stub flagged as public-account.
                        if (dbItem == null || !dbItem.isComplete() || dbItem.getTimeStamp() == 0) {
                            BBDailyLifeItemInfo info = new BBDailyLifeItemInfo();
                            info.setItemId(itemId);
                            info.setCompleteFlag(false);
                            info.setFromPublicAccount(true);
                            UserDatabaseManager.getConfigManager().saveItem(info);
                        }

                    }
                }

                // Empty when every item was deleted; in that case only the item-list event and the
                // deleted-ids event are posted.
                if (!itemIdList.isEmpty()) {
                    int count = itemIdList.size();
                    Cursor cursor = null;
                    List<Long> ids = itemIdList;
                    DailyIdList idList = new DailyIdList();
                    idList.setCount(count);
                    idList.setCursor(cursor);
                    idList.setIds(ids);
                    idList.setRequestId(id);
                    EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_daily_id_list_arrival", new Event2(
                            idList));
                    // When handleIdList returns false, the item-list event for this request id is
                    // posted here; when it returns true this method posts nothing further for the
                    // listed ids.
                    if (!DailyLifeManager.getInstance().handleIdList(itemIdList, id)) {
                        EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_daily_item_list_arrival",
                                new Event2(id));
                    }
                } else {
                    // no post, inform UI to refresh
                    EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_daily_item_list_arrival", new Event2(id));
                }

                if (removedIdList.size() > 0) {
                    IdListEvent event = new IdListEvent(removedIdList);
                    // Posted after the list events, so deleted ids are announced even when no
                    // listed item remains.
                    EventBus2.getInstance(EventBusType.NETWORK_BUS).post("buzz_posts_deleted", event);
                }

                SettingsManager.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION", msg.version);
            }
        }
    }

    @Override
    public int getCommand() {
        return 14;
    }

}
