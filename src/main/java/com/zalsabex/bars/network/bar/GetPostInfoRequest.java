/*
 * Asks for post info for one or more posts of a single thread. The single-post constructor reads
 * the stored update and stat times from the local post table, or uses 0 for both when the post is
 * not stored. The list constructor takes prepared PostInfoRequestObject entries as given.
 * getMessage sends each post id with its times, leaving out any time equal to IGNORE_TIME, and
 * sets the full-check flag. Only a forced single-post request stores a bar/thread/post ObjectId as
 * context.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class GetPostInfoRequest extends TCPBarNewNetworkRequest {

    /**
     * A time of -1 is left out of the message entirely, while a time of 0 is sent as 0.
     */
    public static int IGNORE_TIME = -1;
    public static int INITIAL_REQUEST_TIME = 0;

    private int mBarId;
    private long mThreadId;
    private List<PostInfoRequestObject> mPostInfoRequestObjects;

    private boolean mForceCheck = false;

    public GetPostInfoRequest(int barId, long threadId, long postId, boolean forceCheck) {
        mBarId = barId;
        mThreadId = threadId;
        mPostInfoRequestObjects = new ArrayList<PostInfoRequestObject>(1);
        // The stored row is read when the request is constructed, not when it is sent. With no
        // row, both times are sent as 0.
        DBBarPostInfo dbPostInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
        if (dbPostInfo != null) {
            mPostInfoRequestObjects.add(new PostInfoRequestObject(dbPostInfo.getUpdateTime(), dbPostInfo.getStatTime(), dbPostInfo.getPostId()));
        } else {
            mPostInfoRequestObjects.add(new PostInfoRequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, postId));
        }
        mForceCheck = forceCheck;
    }

    /**
     * This constructor leaves mBarId at 0 and never forces a check, so preStartRequest stores no
     * context for it.
     */
    public GetPostInfoRequest(long threadId, List<PostInfoRequestObject> requestObjects) {
        mThreadId = threadId;
        mPostInfoRequestObjects = requestObjects;
        mForceCheck = false;
    }

    @Override
    protected void preStartRequest() {
        // Context is stored only for a forced check on exactly one post. For example, the list
        // constructor, or a forced request with two posts, stores nothing.
        if (mForceCheck && mPostInfoRequestObjects != null && mPostInfoRequestObjects.size() == 1) {
            ObjectId objId = new ObjectId(mBarId, mThreadId, mPostInfoRequestObjects.get(0).postId);
            putContext(getId(), objId);
        }
    }

    @Override
    protected Message getMessage() {
        RequestObjectInfo$Builder builder = new RequestObjectInfo$Builder();
        builder.requestid(getId().getValue());
        builder.superiorid(mThreadId);
        List<ObjectInfo> objectInfos = new ArrayList<ObjectInfo>();
        for (PostInfoRequestObject reqObj : mPostInfoRequestObjects) {
            ObjectInfo$Builder objBuilder = new ObjectInfo$Builder();
            objBuilder.objid(reqObj.postId);
            // Example: an entry with updateTime -1 and statTime 5 sends only stattime 5.
            if (reqObj.updateTime != IGNORE_TIME) {
                objBuilder.updatetime(reqObj.updateTime);
            }
            if (reqObj.statTime != IGNORE_TIME) {
                objBuilder.stattime(reqObj.statTime);
            }
            objectInfos.add(objBuilder.build());
        }
        builder.objs(objectInfos);
        // Full check follows mForceCheck, which is always false when the list constructor was
        // used.
        builder.needfullcheck(mForceCheck);
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 51;
    }

    @Override
    protected int getResponseCommand() {
        return 51;
    }

    /**
     * Describes one post to ask about, with its last known times. Either time may be IGNORE_TIME
     * to leave it out of the message.
     */
    public static class PostInfoRequestObject {
        public final int updateTime;
        public final int statTime;
        public final long postId;

        public PostInfoRequestObject(int updateTime, int statTime, long postId) {
            this.updateTime = updateTime;
            this.statTime = statTime;
            this.postId = postId;
        }
    }
}
