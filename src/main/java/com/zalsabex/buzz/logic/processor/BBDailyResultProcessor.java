package com.zalsabex.buzz.logic.processor;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.buzz.ItemIdChange;
import com.veltenex.dailylife.DailyLifeCommentSender;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.dailylife.ItemStateEvent;
import com.veltenex.dailylife.OperationResult;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.buzz.BuzzActionResult;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.ResponseResult;
import java.io.IOException;

/**
 * The answer to a request that changes something on the daily-life channel. A post or a comment
 * is taken out of its queue (a post is sent under its local id, the request id's value) and, once
 * accepted, kept under the id the server gave it; circle operations are posted as an
 * OperationResult.
 */
public class BBDailyResultProcessor extends AbstractTCPProcessor {

    private final int command;

    public BBDailyResultProcessor(int command) {
        this.command = command;
    }

    @Override
    public void processLogic(byte[] data, int start, int end) throws IOException {
        ResponseResult msg = new Wire().parseFrom(data, start, end, ResponseResult.class);
        RequestId requestId = new RequestId(msg.request_id.toByteArray());
        int errorNo = msg.error_no == null ? 0 : msg.error_no.intValue();
        EventBus2 bus = EventBus2.getInstance(EventBusType.NETWORK_BUS);
        switch (command) {
            case ItemSendDispatcher.POST_ITEM: {
                long localId = requestId.getValue();
                DailyLifeSender.getInstance().ack(localId);
                BBDailyLifeItemInfo item = UserDatabaseManager.getConfigManager().getItem(Long.valueOf(localId));
                if (item == null || errorNo != 0) {
                    bus.post("buzz_item_state_changed", new Event2(new ItemStateEvent(localId, 1)));
                    return;
                }
                long itemId = msg.id.longValue();
                UserDatabaseManager.getConfigManager().updateItemId(item, itemId);
                item.setItemId(itemId);
                item.setItemState(0);
                item.setTimeStamp(msg.timestamp.intValue());
                UserDatabaseManager.getConfigManager().saveItem(item);
                bus.post("on_post_item_success", new Event2(new ItemIdChange(localId, itemId)));
                bus.post("buzz_item_state_changed", new Event2(new ItemStateEvent(itemId, 0)));
                break;
            }
            case ItemSendDispatcher.POST_COMMENT: {
                Object pending = DailyLifeCommentSender.getInstance().ack(requestId.getValue());
                if (pending == null) {
                    return;
                }
                BBDailyCommentInfo comment = (BBDailyCommentInfo) pending;
                long itemId = comment.getItemInfo().getItemId();
                if (errorNo != 0) {
                    bus.post("buzz_action_result", new Event2(new BuzzActionResult(itemId, errorNo)));
                    return;
                }
                comment = UserDatabaseManager.getStickerPackManager().updateCommentId(comment.getCommentId(), msg.id.longValue());
                if (comment == null) {
                    return;
                }
                comment.setState(0);
                comment.setTimestamp(msg.timestamp.intValue());
                UserDatabaseManager.getStickerPackManager().saveComment(comment);
                bus.post("on_post_comment_success", new Event2(comment));
                bus.post("buzz_action_result", new Event2(new BuzzActionResult(itemId, BuzzActionResult.RESULT_SUCCESS)));
                break;
            }
            case ItemSendDispatcher.CREATE_CIRCLE:
            case ItemSendDispatcher.UPDATE_CIRCLE:
                bus.post(errorNo == 0 ? "on_operation_success" : "on_operation_error",
                        new Event2(new OperationResult(requestId, errorNo)));
                break;
            default:
                // deletions: the post or comment is already gone from the device
                break;
        }
    }

    @Override
    public int getCommand() {
        return command;
    }
}
