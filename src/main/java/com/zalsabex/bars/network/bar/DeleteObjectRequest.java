package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.Arrays;

/**
 * Removes a thread (43), a post (53) or a comment (65), as its author or a moderator of its bar.
 * The object's place is kept for the answer.
 */
public class DeleteObjectRequest extends TCPBarNewNetworkRequest {

    private final int mCommand;
    private final ObjectId mObject;

    private DeleteObjectRequest(int command, ObjectId object) {
        mCommand = command;
        mObject = object;
    }

    public static DeleteObjectRequest thread(int barId, long threadId) {
        return new DeleteObjectRequest(43, new ObjectId(barId, threadId));
    }

    public static DeleteObjectRequest post(int barId, long threadId, long postId) {
        return new DeleteObjectRequest(53, new ObjectId(barId, threadId, postId));
    }

    public static DeleteObjectRequest comment(int barId, long threadId, long postId, long commentId) {
        return new DeleteObjectRequest(65, new ObjectId(barId, threadId, postId, commentId));
    }

    @Override
    protected void preStartRequest() {
        putContext(mRequestId, mObject);
    }

    @Override
    protected Message getMessage() {
        long id = mCommand == 43 ? mObject.getThreadId() : mCommand == 53 ? mObject.getPostId() : mObject.getCommentId();
        return new RequestObjectInfo$Builder().requestid(getId().getValue()).superiorid((long) mObject.getBarId())
                .objs(Arrays.asList(new ObjectInfo$Builder().objid(id).build())).build();
    }

    @Override
    protected int getRequestCommand() {
        return mCommand;
    }

    @Override
    protected int getResponseCommand() {
        return mCommand;
    }
}
