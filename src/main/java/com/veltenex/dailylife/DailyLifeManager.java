package com.veltenex.dailylife;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.buzz.ItemIdChange;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.list.IdListEvent;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.bridge.ChatBridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The Buzz posts kept on the device: reading, saving and deleting them, and fetching the ones
 * the device lacks or holds only by id. The posts the nearby answer names but lacks
 * ("NEIGHOURS_BUZZ_LIST", "NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST") are fetched under the current
 * request id, whose arrival the nearby list waits for. Deleting a post from a timeline (the hub's
 * delete event) is done here.
 */
public final class DailyLifeManager {
    private static final DailyLifeManager instance = new DailyLifeManager();

    private RequestId currentRequestId = new RequestId();
    private final NeighbourIdsListener neighbourIdsListener = new NeighbourIdsListener(this);

    private DailyLifeManager() {
        EventBus2.register("NEIGHOURS_BUZZ_LIST", neighbourIdsListener, EventBusType.NETWORK_BUS);
        EventBus2.register("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", neighbourIdsListener, EventBusType.NETWORK_BUS);
        ChatBridge.getInstance().deleteEvent().addListener(new ItemDeleteHandler(this));
    }

    public static DailyLifeManager getInstance() {
        return instance;
    }

    public final BBDailyLifeItemInfo getItemInfo(long itemId) {
        return UserDatabaseManager.getConfigManager().getItem(Long.valueOf(itemId));
    }

    public final void saveItem(BBDailyLifeItemInfo item) {
        UserDatabaseManager.getConfigManager().saveItem(item);
    }

    /**
     * Whether the user has rated the post.
     */
    public final boolean isLiked(long itemId) {
        BBDailyLifeItemInfo item = getItemInfo(itemId);
        Collection<BBDailyCommentInfo> comments = item == null ? null : item.getReadonlyCommentList();
        if (comments != null) {
            int myId = MyInfoManager.getInstance().getUserIdValue();
            for (BBDailyCommentInfo comment : comments) {
                if (comment.getUserId() == myId && BBDailyCommentInfo.ACTION_LIKE.equals(comment.getAction())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final RequestId getCurrentRequestId() {
        return currentRequestId;
    }

    /**
     * Removes one of the user's posts from the device; a post still waiting to be sent is taken
     * out of the queue. The lists drop it on "buzz_own_p_deleted".
     */
    public final void deleteItem(long requestId, long itemId) {
        DailyLifeSender.getInstance().pop(itemId, null);
        UserDatabaseManager.getConfigManager().deleteItem(itemId);
        EventBus2.getInstance(EventBusType.NETWORK_BUS).post("buzz_own_p_deleted",
                new IdListEvent(Collections.singletonList(Long.valueOf(itemId))));
    }

    /**
     * Removes one of the user's comments, or any comment on his own post, here and on the server.
     * The post's screens drop it on "buzz_own_c_deleted" and "buzz_comments_changed", the nearby
     * feed's rows on "on_buzz_comment_arrival".
     */
    public final void deleteComment(long itemId, long commentId) {
        DailyLifeCommentSender.getInstance().removeComment(commentId);
        UserDatabaseManager.getStickerPackManager().deleteComment(commentId);
        ItemSendDispatcher.getInstance().sendDeleteComment(new RequestId(), itemId, commentId);
        EventBus2 bus = EventBus2.getInstance(EventBusType.NETWORK_BUS);
        bus.post("buzz_own_c_deleted", new Event2(new NotificationDeleteInfo(commentId, itemId)));
        bus.post("buzz_comments_changed", new Event2(new ItemIdChange(itemId, itemId)));
        bus.post("on_buzz_comment_arrival", new Event2(Long.valueOf(itemId)));
    }

    /**
     * Fetches the posts of ids that the device lacks or holds only by id, under requestId; true
     * when a request went out, so "on_daily_item_list_arrival" follows for it.
     */
    public final boolean handleIdList(List<Long> ids, RequestId requestId) {
        List<Long> missing = new ArrayList<Long>();
        for (Long id : ids) {
            BBDailyLifeItemInfo item = getItemInfo(id.longValue());
            if (item == null || !item.isComplete() || item.getTimeStamp() == 0) {
                missing.add(id);
            }
        }
        return !missing.isEmpty() && ItemSendDispatcher.getInstance().requestItemList(requestId, missing);
    }

    /**
     * The posts of a nearby answer that the device lacks: fetched under a new current request id.
     */
    final void fetchNeighbours(List<Long> ids) {
        currentRequestId = new RequestId();
        ItemSendDispatcher.getInstance().requestItemList(currentRequestId, ids);
    }
}
