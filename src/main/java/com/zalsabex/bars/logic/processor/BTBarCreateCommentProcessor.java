package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.event.Event2;

/**
 * The answer to a new comment, the comment as stored by the server: it is stored with the post
 * counting one more comment, posted as "create_comment", and the post as changed
 * ("update_post_info_received", its ObjectId as data).
 */
public class BTBarCreateCommentProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseCommentInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseCommentInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        if (cmd.error != null && cmd.error != 0) {
            EventBus2.post("create_comment", new NetworkEvent(requestId, cmd.error, null), EventBusType.NETWORK);
            return;
        }
        for (CommentInfo info : cmd.comments) {
            DatabaseManager.getInstance().getBarCommentDao().save(BTBarCommentListProcessor.toComment(info));
            DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(info.postid);
            if (post != null) {
                post.setCommentCount(post.getCommentCount() + 1);
                DatabaseManager.getInstance().getBarPostDao().save(post);
            }
        }
        EventBus2.post("create_comment", new NetworkEvent(requestId), EventBusType.NETWORK);
        for (CommentInfo info : cmd.comments) {
            EventBus2.post("update_post_info_received", new Event2(new ObjectId(info.barid, info.threadid, info.postid)),
                    EventBusType.NETWORK);
        }
    }

    @Override
    public int getCommand() {
        return 64;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        CreateComment cmd = AccountParser.wire.parseFrom(buffer, 0, len, CreateComment.class);
        fireNetworkErrorEvent("create_comment", new RequestId(cmd.requestid));
    }
}
