package com.zalsabex.buzz.logic.processor;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.dailylife.NotificationDeleteInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.orm.main.DailyCommentDao;
import com.veltenex.orm.main.UserDatabaseManager;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.DailyComment;
import com.sellevel.dailylife.ResponseCommentList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * All comments of a post: the sent ones the device holds are replaced by the server's (those the
 * server no longer has are announced as deleted), the ones still being sent stay, and the post
 * keeps the new comment version; "on_buzz_comment_arrival" carries the post's id.
 */
public class BBDailyCommentListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int start, int end) throws IOException {
        ResponseCommentList msg = new Wire().parseFrom(data, start, end, ResponseCommentList.class);
        BBDailyLifeItemInfo item = UserDatabaseManager.getConfigManager().getItem(msg.item_id);
        if (item == null || (msg.error_no != null && msg.error_no.intValue() != 0)) {
            return;
        }
        DailyCommentDao dao = UserDatabaseManager.getStickerPackManager();
        EventBus2 bus = EventBus2.getInstance(EventBusType.NETWORK_BUS);
        Set<Long> kept = new HashSet<Long>();
        for (DailyComment comment : msg.comments) {
            kept.add(comment.comment_id);
        }
        Collection<BBDailyCommentInfo> stored = item.getReadonlyCommentList();
        List<BBDailyCommentInfo> removed = new ArrayList<BBDailyCommentInfo>();
        if (stored != null) {
            for (BBDailyCommentInfo comment : stored) {
                if (comment.getState() == 0 && !kept.contains(Long.valueOf(comment.getCommentId()))) {
                    removed.add(comment);
                }
            }
        }
        for (BBDailyCommentInfo comment : removed) {
            dao.deleteComment(comment.getCommentId());
            bus.post("buzz_comments_deleted", new Event2(new NotificationDeleteInfo(comment.getCommentId(), item.getItemId())));
        }
        for (DailyComment comment : msg.comments) {
            dao.saveComment(toCommentInfo(comment, item));
        }
        item.setCommentVersion(msg.version.intValue());
        UserDatabaseManager.getConfigManager().saveItem(item);
        bus.post("on_buzz_comment_arrival", new Event2(Long.valueOf(item.getItemId())));
    }

    static BBDailyCommentInfo toCommentInfo(DailyComment comment, BBDailyLifeItemInfo item) {
        BBDailyCommentInfo info = new BBDailyCommentInfo(comment.comment_id.longValue());
        info.setItemInfo(item);
        info.setUserId(comment.user_id.intValue());
        info.setAction(comment.action);
        info.setComment(comment.content == null ? new byte[0] : comment.content.toByteArray());
        info.setTimestamp(comment.timestamp.intValue());
        info.setReplyUserId(comment.reply_user_id == null ? 0 : comment.reply_user_id.intValue());
        info.setState(0);
        return info;
    }

    @Override
    public int getCommand() {
        return ItemSendDispatcher.COMMENT_LIST;
    }
}
