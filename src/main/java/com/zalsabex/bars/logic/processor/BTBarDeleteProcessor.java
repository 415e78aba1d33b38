package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.event.PostEvent;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.event.Event2;

/**
 * The answer to a removal: of a thread (43, "delete_thread_received", a ThreadEvent when it went),
 * of a post (53, "delete_post_received", a PostEvent either way) or of a comment (65,
 * "delete_comment_received" with its ObjectId, when it went, and the post posted as changed). What
 * was removed is marked removed, or dropped, where it is stored.
 */
public class BTBarDeleteProcessor extends AbstractTCPProcessor {

    private final int mCommand;
    private final String mEventName;

    public BTBarDeleteProcessor(int command, String eventName) {
        mCommand = command;
        mEventName = eventName;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        CommonAck cmd = AccountParser.wire.parseFrom(buffer, offset, len, CommonAck.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        Object context = TCPBarNewNetworkRequest.removeContext(requestId);
        int error = cmd.error != null ? cmd.error : 0;
        if (!(context instanceof ObjectId)) {
            return;
        }
        ObjectId object = (ObjectId) context;
        if (mCommand == 53) {
            if (error == 0) {
                DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(object.getPostId());
                if (post != null) {
                    post.setStatus(1);
                    DatabaseManager.getInstance().getBarPostDao().save(post);
                }
            }
            EventBus2.post(mEventName, new PostEvent(requestId, error, object.getBarId(), object.getThreadId(),
                    object.getPostId()), EventBusType.NETWORK);
        } else if (error != 0) {
            EventBus2.post(mEventName, new NetworkEvent(requestId, error, object), EventBusType.NETWORK);
        } else if (mCommand == 43) {
            DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().get(object.getThreadId());
            if (thread != null) {
                thread.setStatus(1);
                DatabaseManager.getInstance().getBarThreadDao().save(thread);
            }
            EventBus2.post(mEventName, new ThreadEvent(requestId, object.getBarId(), object.getThreadId()),
                    EventBusType.NETWORK);
        } else {
            DatabaseManager.getInstance().getBarCommentDao().delete(object.getCommentId());
            DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(object.getPostId());
            if (post != null && post.getCommentCount() > 0) {
                post.setCommentCount(post.getCommentCount() - 1);
                DatabaseManager.getInstance().getBarPostDao().save(post);
            }
            EventBus2.post(mEventName, new Event2(object), EventBusType.NETWORK);
            EventBus2.post("update_post_info_received", new Event2(object), EventBusType.NETWORK);
        }
    }

    @Override
    public int getCommand() {
        return mCommand;
    }

    /**
     * A removal unanswered is told as a failure with error -1.
     */
    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectInfo cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        Object context = TCPBarNewNetworkRequest.removeContext(requestId);
        if (mCommand == 53 && context instanceof ObjectId) {
            ObjectId object = (ObjectId) context;
            EventBus2.post(mEventName, new PostEvent(requestId, -1, object.getBarId(), object.getThreadId(),
                    object.getPostId()), EventBusType.NETWORK);
        } else {
            fireNetworkErrorEvent(mEventName, requestId);
        }
    }
}
