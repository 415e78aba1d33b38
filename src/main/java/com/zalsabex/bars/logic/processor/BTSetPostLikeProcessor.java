/*
 * Handles the acknowledgement for a like or unlike on a post. It recovers the SetPostLikeEvent
 * stored as context for the request id and updates the cached post's like count and liking flag in
 * the database. It then clears the post's toggled mark in the session manager, acks the general
 * sending queue and posts "set_post_like_received". An error code stops everything after logging,
 * including the queue ack.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.SetPostLikeEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat.AccountParser;
import com.veltenex.error.ErrorCodeHelper;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

public class BTSetPostLikeProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        CommonAck cmd = AccountParser.wire.parseFrom(buffer, offset, len,
                CommonAck.class);
        if (cmd.error != null && cmd.error != 0) {
            Logger.error("Ack error=" + ErrorCodeHelper.getErrorName(cmd.error) + ", code=" + cmd.error);
            return;
        }

        RequestId requestId = new RequestId(cmd.requestid);
        // If no context is found for this id, the database and session manager are left alone and
        // the event posted is null.
        SetPostLikeEvent event = (SetPostLikeEvent) TCPBarNewNetworkRequest.removeContext(requestId);
        if (event != null) {
            DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(event.mPostId);
            if (post != null) {
                // The stored count changes by one. Example: 5 with mSetLike true becomes 6 and
                // liking is set; with mSetLike false it becomes 4 and liking is cleared.
                int likeCount = post.getLikeCount();
                if (event.mSetLike) {
                    likeCount++;
                    post.setLikingPost(true);
                } else {
                    likeCount--;
                    post.setLikingPost(false);
                }
                post.setLikeCount(likeCount);
                DatabaseManager.getInstance().getBarPostDao().save(post);
            }
            // Runs whenever the context was found, even if the post is not in the database.
            BTBarSessionManager.getInstance().clearPostToggled(event.mPostId);
        }

        // Acked on the general sending queue rather than through ack(), whether or not a context
        // was found.
        BTBarGeneralSendingQueue.getInstance().ack(requestId.getValue());
        EventBus2.post("set_post_like_received", event, EventBusType.NETWORK);
    }

    @Override
    public int getCommand() {
        // Command code 55; this processor overrides no timeout handler.
        return 55;
    }
}
