package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.CommentInfoEvent;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

import java.util.ArrayList;

/**
 * Stores the comments of a post (66, a page; 67, the brief list a post shows) and posts their ids
 * as a CommentInfoEvent.
 */
public class BTBarCommentListProcessor extends AbstractTCPProcessor {

    private final int mCommand;
    private final String mEventName;

    public BTBarCommentListProcessor(int command, String eventName) {
        mCommand = command;
        mEventName = eventName;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseCommentInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseCommentInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        Object context = TCPBarNewNetworkRequest.removeContext(requestId);
        long postId = context instanceof ObjectId ? ((ObjectId) context).getPostId() : -1;
        ArrayList<Long> commentIds = new ArrayList<Long>();
        for (CommentInfo info : cmd.comments) {
            DatabaseManager.getInstance().getBarCommentDao().save(toComment(info));
            commentIds.add(info.commentid);
            postId = info.postid;
        }
        int error = cmd.error != null ? cmd.error : 0;
        EventBus2.post(mEventName, new CommentInfoEvent(requestId, error, postId, commentIds), EventBusType.NETWORK);
    }

    static DBBarCommentInfo toComment(CommentInfo info) {
        return new DBBarCommentInfo(info.commentid, info.barid, info.threadid, info.postid, info.userid, info.content,
                info.replyuserid, info.replycommentid, info.createtime);
    }

    @Override
    public int getCommand() {
        return mCommand;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectList cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectList.class);
        TCPBarNewNetworkRequest.removeContext(new RequestId(cmd.requestid));
        fireNetworkErrorEvent(mEventName, new RequestId(cmd.requestid));
    }
}
