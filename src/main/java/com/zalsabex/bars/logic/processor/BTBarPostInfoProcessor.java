package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the posts of a post-info answer and posts "get_thread_post_list_or_info_received"; each
 * removed post is also posted as "post_is_removed_detected".
 */
public class BTBarPostInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponsePostInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponsePostInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        TCPBarNewNetworkRequest.removeContext(requestId);
        if (cmd.error != null && cmd.error != 0) {
            EventBus2.post("get_thread_post_list_or_info_received", new NetworkEvent(requestId, cmd.error, null),
                    EventBusType.NETWORK);
            return;
        }
        List<DBBarPostInfo> posts = new ArrayList<DBBarPostInfo>();
        for (PostInfo info : cmd.posts) {
            DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(info.postid);
            if (post == null) {
                post = new DBBarPostInfo(info.postid);
            }
            post.setBarId(info.barid);
            post.setThreadId(info.threadid);
            post.setUserId(info.userid);
            post.setFloor(info.floor);
            post.setContent(info.content);
            post.setCreateTime(info.createtime);
            post.setUpdateTime(info.updatetime);
            post.setStatTime(info.stattime);
            post.setLikeCount(info.likecount);
            post.setCommentCount(info.commentcount);
            post.setStatus(info.status);
            post.setDirty(false);
            posts.add(post);
        }
        DatabaseManager.getInstance().getBarPostDao().saveAll(posts);
        List<Long> postIds = new ArrayList<Long>();
        for (DBBarPostInfo post : posts) {
            postIds.add(post.getPostId());
        }
        BTBarSessionManager.getInstance().putPostsFetched(postIds);
        for (DBBarPostInfo post : posts) {
            if (post.getStatus() != 0) {
                EventBus2.post("post_is_removed_detected", new IDEvent(post.getBarId(), post.getThreadId(), post.getPostId()),
                        EventBusType.DEFAULT);
            }
        }
        EventBus2.post("get_thread_post_list_or_info_received", new NetworkEvent(requestId), EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        return 51;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        RequestObjectInfo cmd = AccountParser.wire.parseFrom(buffer, 0, len, RequestObjectInfo.class);
        TCPBarNewNetworkRequest.removeContext(new RequestId(cmd.requestid));
        fireNetworkErrorEvent("get_thread_post_list_or_info_received", new RequestId(cmd.requestid));
    }
}
