package com.veltenex.dailylife;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.sellevel.dailylife.CircleInfo$Builder;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.DailyComment$Builder;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DailyMedia;
import com.sellevel.dailylife.DailyMedia$Builder;
import com.sellevel.dailylife.RequestCircleList$Builder;
import com.sellevel.dailylife.RequestCommentList$Builder;
import com.sellevel.dailylife.RequestCreateCircle$Builder;
import com.sellevel.dailylife.RequestDeleteComment$Builder;
import com.sellevel.dailylife.RequestDeleteItem$Builder;
import com.sellevel.dailylife.RequestIdList$Builder;
import com.sellevel.dailylife.RequestItemList$Builder;
import com.sellevel.dailylife.RequestPostItem$Builder;
import com.sellevel.dailylife.RequestPostComment$Builder;
import com.sellevel.dailylife.RequestUpdateCircle$Builder;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the Buzz requests on the daily-life channel (command 164, the sub command first in the
 * body); the answers come back through BuzzAdapterListener under the same sub command.
 */
public final class ItemSendDispatcher {
    public static final int CHANNEL = 164;
    public static final int POST_ITEM = 1, DELETE_ITEM = 2, ID_LIST = 3, ITEM_LIST = 4, POST_COMMENT = 5,
            DELETE_COMMENT = 6, COMMENT_LIST = 7, NOTIFY_COMMENT = 8, CREATE_CIRCLE = 9, CIRCLE_LIST = 10,
            UPDATE_CIRCLE = 11;

    private static final ItemSendDispatcher instance = new ItemSendDispatcher();

    public static ItemSendDispatcher getInstance() {
        return instance;
    }

    private static boolean sendRequest(int sub, Message request) {
        return TcpClientManager.getInstance().sendPacket(new ChannelPacket(CHANNEL, sub, request.toByteArray()));
    }

    /**
     * Publishes a post whose media are already on the file server. The attempt number is not
     * sent.
     */
    public final boolean send(RequestId requestId, BBDailyLifeItemInfo item, int attempt) {
        List<DailyMedia> medias = new ArrayList<DailyMedia>();
        for (BBDailyMediaInfo media : item.getReadonlyMediaList()) {
            medias.add(new DailyMedia$Builder().meta_tag(media.getMetaTag()).sub_meta_tag(media.getSubMetaTag())
                    .memo(media.getMemo()).build());
        }
        DailyItem$Builder builder = new DailyItem$Builder().item_id(item.getItemId()).user_id(item.getUserId())
                .timestamp(item.getTimeStamp()).item_type(item.getItemType()).memo(item.getMemo())
                .share_mode(item.getShareMode()).latitude(item.getLatitude()).longitude(item.getLongitude())
                .address(item.getAddress()).medias(medias).mention_user_ids(item.getMentionUserIds())
                .circle_ids(item.getCircleIds()).voice_length(item.getVoiceLength());
        return sendRequest(POST_ITEM, new RequestPostItem$Builder().request_id(ByteString.of(requestId.toBytes()))
                .item(builder.build()).build());
    }

    public final boolean sendDelete(RequestId requestId, long itemId) {
        return sendRequest(DELETE_ITEM, new RequestDeleteItem$Builder().request_id(ByteString.of(requestId.toBytes()))
                .item_id(itemId).build());
    }

    /**
     * Creates a circle of the given buddies; the answer is posted as an OperationResult.
     */
    public final boolean sendCreate(RequestId requestId, String name, List<Integer> userIds) {
        return sendRequest(CREATE_CIRCLE, new RequestCreateCircle$Builder().request_id(ByteString.of(requestId.toBytes()))
                .name(name).user_ids(userIds).build());
    }

    public final boolean sendUpdate(RequestId requestId, int circleId, String name, List<Integer> userIds) {
        return sendRequest(UPDATE_CIRCLE, new RequestUpdateCircle$Builder().request_id(ByteString.of(requestId.toBytes()))
                .circle(new CircleInfo$Builder().circle_id(circleId).name(name).user_ids(userIds).build()).build());
    }

    /**
     * A circle operation finished: the circles are fetched again unless the stored version is
     * the server's.
     */
    public final boolean notifyCompleted(RequestId requestId) {
        int version = UserDatabaseManager.getInstance().getDailyLifeManager().getCircleVersion();
        return sendRequest(CIRCLE_LIST, new RequestCircleList$Builder().request_id(ByteString.of(requestId.toBytes()))
                .version(version).build());
    }

    /**
     * A page of count post ids after cursor (null: the newest): the friends' and own posts for
     * userId 0, else that user's. The posts the device lacks are fetched afterwards.
     */
    public final boolean requestItems(RequestId requestId, int userId, Cursor cursor, int count) {
        return sendRequest(ID_LIST, new RequestIdList$Builder().request_id(ByteString.of(requestId.toBytes())).user_id(userId)
                .cursor(cursor).count(count).build());
    }

    public final boolean requestItemList(RequestId requestId, List<Long> itemIds) {
        return sendRequest(ITEM_LIST, new RequestItemList$Builder().request_id(ByteString.of(requestId.toBytes()))
                .item_ids(itemIds).build());
    }

    public final boolean requestComments(long itemId, int version) {
        return sendRequest(COMMENT_LIST, new RequestCommentList$Builder().request_id(ByteString.of(new RequestId().toBytes()))
                .item_id(itemId).version(version).build());
    }

    public final boolean sendComment(RequestId requestId, BBDailyCommentInfo comment) {
        DailyComment$Builder builder = new DailyComment$Builder().comment_id(comment.getCommentId())
                .item_id(comment.getItemInfo().getItemId()).user_id(comment.getUserId()).action(comment.getAction())
                .timestamp(comment.getTimestamp()).reply_user_id(comment.getReplyUserId());
        if (comment.getComment() != null) {
            builder.content(ByteString.of(comment.getComment()));
        }
        return sendRequest(POST_COMMENT, new RequestPostComment$Builder().request_id(ByteString.of(requestId.toBytes()))
                .comment(builder.build()).build());
    }

    public final boolean sendDeleteComment(RequestId requestId, long itemId, long commentId) {
        return sendRequest(DELETE_COMMENT, new RequestDeleteComment$Builder().request_id(ByteString.of(requestId.toBytes()))
                .item_id(itemId).comment_id(commentId).build());
    }
}
