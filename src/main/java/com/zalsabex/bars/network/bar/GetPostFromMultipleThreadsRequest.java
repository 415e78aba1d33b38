/*
 * Asks for post info for posts that may sit in different threads. getMessage first collects the
 * post ids and stores the caller's ObjectId list as context under the request id. It then looks up
 * the stored post rows in one batch. It sends one ObjectInfo per id, carrying the post id, its
 * thread id as superior id, and the stored update and stat times, or 0 for both when no row is
 * found.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx$Builder;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetPostFromMultipleThreadsRequest extends TCPBarNewNetworkRequest {
    private List<ObjectId> objectIds;
    public GetPostFromMultipleThreadsRequest(List<ObjectId> objectIds) {
        super();
        this.objectIds = objectIds;
    }

    @Override
    protected Message getMessage() {
        RequestObjectInfoEx$Builder builder = new RequestObjectInfoEx$Builder();
        // Full check is always requested by this class.
        builder.requestid(getId().getValue()).needfullcheck(true);
        List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
        List<Long> postIds = new ArrayList<Long>();
        for (ObjectId objId : objectIds) {
            postIds.add(objId.getPostId());
        }

        // The context is the same list passed to the constructor; no copy is made here.
        putContext(getId(), objectIds);
        // One batched lookup for all posts. The result may be null, and then every post is sent
        // with zero times.
        HashMap<Long, DBBarPostInfo> postInfoMap =
            DatabaseManager.getInstance().getBarPostDao().get(postIds);
        // Iterating objectIds rather than the map keeps the order of the caller's list and
        // includes ids with no stored row.
        for (ObjectId objId : objectIds) {
            long postId = objId.getPostId();
            ObjectInfo$Builder objBuilder = new ObjectInfo$Builder().objid(postId).superiorid(objId.getThreadId());
            if (postInfoMap != null && postInfoMap.containsKey(postId)) {
                DBBarPostInfo dbPostInfo = postInfoMap.get(postId);
                objBuilder.updatetime(dbPostInfo.getUpdateTime()).stattime(dbPostInfo.getStatTime());
            } else {
                // Example: a post id absent from the map is sent with updatetime 0 and stattime 0.
                objBuilder.updatetime(0).stattime(0);
            }
            objs.add(objBuilder.build());
        }
        return builder.objs(objs).build();
    }

    @Override
    protected int getRequestCommand() {
        return 54;
    }

    @Override
    protected int getResponseCommand() {
        return 54;
    }
}
