package com.zalsabex.buzz.logic.processor;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.dailylife.NotificationCacheHelper;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.MyInfoManager;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.NotifyComment;

import java.io.IOException;
import java.util.Collections;

/**
 * A comment or rating on a post of the user's, or on one the user commented on, pushed by the
 * server: it is stored with its post (fetched first when the device lacks it) and, unless the
 * user wrote it, kept as an unread Buzz notification.
 */
public class BBDailyNotifyCommentProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int start, int end) throws IOException {
        NotifyComment msg = new Wire().parseFrom(data, start, end, NotifyComment.class);
        BBDailyLifeItemInfo item = UserDatabaseManager.getConfigManager().getOrCreateItem(msg.comment.item_id);
        if (item == null) {
            return;
        }
        EventBus2 bus = EventBus2.getInstance(EventBusType.NETWORK_BUS);
        if (item.getTimeStamp() == 0) {
            item.setUserId(msg.item_user_id.intValue());
            item.setCompleteFlag(false);
            UserDatabaseManager.getConfigManager().saveItem(item);
            ItemSendDispatcher.getInstance().requestItemList(new RequestId(), Collections.singletonList(msg.comment.item_id));
        }
        UserDatabaseManager.getStickerPackManager().saveComment(BBDailyCommentListProcessor.toCommentInfo(msg.comment, item));
        int userId = msg.comment.user_id.intValue();
        if (!MyInfoManager.getInstance().isCurrentUser(userId)) {
            BBDailyNotificationInfo notification = new BBDailyNotificationInfo();
            notification.setNotificationId(msg.comment.comment_id.longValue());
            notification.setItemId(item.getItemId());
            notification.setUserID(userId);
            notification.setTimestamp(msg.comment.timestamp.intValue());
            notification.setType(0);
            notification.setState(0);
            UserDatabaseManager.getInstance().versionManager.save(notification);
            NotificationCacheHelper.add(notification.getNotificationId());
            bus.post("on_buzz_related_comment_arrival", new Event2(msg.comment.comment_id));
            bus.post("on_buzz_recent_item_arrival", new Event2(Long.valueOf(item.getItemId())));
        }
        bus.post("on_buzz_comment_arrival", new Event2(Long.valueOf(item.getItemId())));
    }

    @Override
    public int getCommand() {
        return ItemSendDispatcher.NOTIFY_COMMENT;
    }
}
