package com.zalsabex.buzz.logic.processor;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.list.IdListEvent;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.MyInfoManager;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyMedia;
import com.sellevel.dailylife.ResponseItemList;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The contents of posts asked for by id: each is stored complete (a friend's or the user's own
 * counts as from a friend), its comments are fetched when their version changed, posts the
 * server no longer has are removed ("buzz_posts_deleted"), and the arrival is announced for the
 * request.
 */
public class BBDailyItemListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int start, int end) throws IOException {
        ResponseItemList msg = new Wire().parseFrom(data, start, end, ResponseItemList.class);
        EventBus2 bus = EventBus2.getInstance(EventBusType.NETWORK_BUS);
        for (DailyItem item : msg.items) {
            BBDailyLifeItemInfo info = UserDatabaseManager.getConfigManager().getOrCreateItem(item.item_id);
            if (info == null) {
                continue;
            }
            info.parseInfo();
            info.setUserId(item.user_id.intValue());
            info.setTimeStamp(item.timestamp.intValue());
            info.setItemType(item.item_type.intValue());
            info.setItemState(0);
            info.setMemo(item.memo);
            info.setShareMode(item.share_mode.intValue());
            info.setLatitude(item.latitude.doubleValue());
            info.setLongitude(item.longitude.doubleValue());
            info.setAddress(item.address);
            info.setMentionUserIds(item.mention_user_ids);
            info.setCircleIds(item.circle_ids);
            info.setVoiceLength(item.voice_length.intValue());
            if (info.getReadonlyMediaList().isEmpty()) {
                for (DailyMedia media : item.medias) {
                    BBDailyMediaInfo mediaInfo = new BBDailyMediaInfo();
                    mediaInfo.setMetaTag(media.meta_tag);
                    mediaInfo.setSubMetaTag(media.sub_meta_tag);
                    mediaInfo.setMemo(media.memo);
                    mediaInfo.setItemInfo(info);
                    info.addMediaInfo(mediaInfo);
                }
            }
            info.setCompleteFlag(true);
            if (!info.isFromPublicAccount()) {
                info.setFromFriends(MyInfoManager.getInstance().isCurrentUser(info.getUserId())
                        || BuddyCache.getInstance().isBuddy(info.getUserId()));
            }
            boolean commentsChanged = info.getCommentVersion() != item.comment_version.intValue();
            UserDatabaseManager.getConfigManager().saveItem(info);
            if (commentsChanged) {
                ItemSendDispatcher.getInstance().requestComments(info.getItemId(), info.getCommentVersion());
            }
        }
        if (!msg.deleted_ids.isEmpty()) {
            ArrayList<Long> deleted = new ArrayList<Long>(msg.deleted_ids);
            UserDatabaseManager.getConfigManager().deleteItems(deleted);
            bus.post("buzz_posts_deleted", new IdListEvent(deleted));
        }
        bus.post("on_daily_item_list_arrival", new Event2(new RequestId(msg.request_id.toByteArray())));
    }

    @Override
    public int getCommand() {
        return ItemSendDispatcher.ITEM_LIST;
    }
}
