/*
 * Asks for thread info for a list of threads, each sent as a thread id with its last known update
 * and stat times. Callers either build the list with buildRequest, which reads stored times from
 * the local thread table in one batch, or use the single-thread constructor, which does the same
 * for one id. Both use 0 for threads not stored. The first-post variant zeroes both times and sets
 * the first-post flag. getMessage also stores the thread id as context when a forced check covers
 * exactly one thread.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetThreadInfoRequest extends TCPBarNewNetworkRequest {

    public static final int IGNORE_TIME = -1;
    public static final int INITIAL_REQUEST_TIME = 0;

    private List<RequestObject> threadRequestList;

    private boolean mForceCheck = false;

    private boolean mRequestFirstPostInfo = false;

    public GetThreadInfoRequest(List<RequestObject> threadRequestList, boolean forceCheck) {
        mForceCheck = forceCheck;
        this.threadRequestList = threadRequestList;
    }

    /**
     * The stored thread row is read at construction time, so the times sent are the ones known
     * when the request was created.
     */
    public GetThreadInfoRequest(boolean forceCheck, long threadId) {
        mForceCheck = forceCheck;
        DBBarThreadInfo dbBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        threadRequestList = new ArrayList<RequestObject>(1);
        if (dbBarThreadInfo == null) {
            threadRequestList.add(new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, threadId));
        } else {
            threadRequestList.add(new RequestObject(dbBarThreadInfo.getUpdateTime(), dbBarThreadInfo.getStatTime(), threadId));
        }
    }

    public GetThreadInfoRequest(List<RequestObject> threadRequestList) {
        this(threadRequestList, false);
    }

    /**
     * Create a request to get thread's info as well as thread's first post info
     */
    public static GetThreadInfoRequest createThreadRequestFirstPostInfo(List<RequestObject> threadRequestList){
        // This goes through the list constructor, so full check is off. The flag is set after
        // construction and is read only in getMessage.
        GetThreadInfoRequest request = new GetThreadInfoRequest(threadRequestList);
        request.mRequestFirstPostInfo = true;
        return request;
    }

    /**
     * return list of RequestObjects used to get thread info. if it is not in DB, set updateTime = stattime = 0
     */
    public static List<RequestObject> buildRequest(List<Long> threadIds) {
        // threadIds must not be null, since size() is called on it before any lookup.
        List<RequestObject> list = new ArrayList<GetThreadInfoRequest.RequestObject>(threadIds.size());
        HashMap<Long, DBBarThreadInfo> map =
            DatabaseManager.getInstance().getBarThreadDao().getThreadsHash(threadIds);
        // If the batch lookup returns null, every thread is sent with both times at 0. Otherwise
        // each id missing from the map also gets 0 times. In both cases the result keeps the order
        // of threadIds.
        if (map != null) {
            for (Long threadId : threadIds) {
                DBBarThreadInfo dbBarThreadInfo = map.get(threadId);
                if (dbBarThreadInfo == null) {
                    list.add(new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, threadId));
                } else {
                    list.add(new RequestObject(dbBarThreadInfo.getUpdateTime(), dbBarThreadInfo.getStatTime(), threadId));
                }
            }
        } else {
            for (Long threadId : threadIds) {
                list.add(new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, threadId));
            }
        }

        return list;
    }

    @Override
    protected int getRequestCommand() {
        return 35;
    }

    @Override
    protected int getResponseCommand() {
        return 35;
    }

    @Override
    protected Message getMessage() {
        RequestObjectInfo$Builder builder = new RequestObjectInfo$Builder();
        builder.requestid(getId().getValue());
        List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
        for (RequestObject threadObj : threadRequestList) {
            ObjectInfo$Builder objBuilder = new ObjectInfo$Builder();
            objBuilder.objid(threadObj.threadId);
            // In first-post mode both times are forced to 0, whatever the entry holds. Otherwise a
            // time equal to IGNORE_TIME is left out. Example: an entry with update 7 and stat -1
            // normally sends updatetime 7 and no stattime, but in first-post mode it sends 0 and
            // 0.
            if (mRequestFirstPostInfo) {
                objBuilder.updatetime(INITIAL_REQUEST_TIME);
            } else {
                if (threadObj.updateTime != IGNORE_TIME) {
                    objBuilder.updatetime(threadObj.updateTime);
                }
            }
            if (mRequestFirstPostInfo) {
                objBuilder.stattime(INITIAL_REQUEST_TIME);
            } else {
                if (threadObj.statTime != IGNORE_TIME) {
                    objBuilder.stattime(threadObj.statTime);
                }
            }
            objs.add(objBuilder.build());
        }
        builder.objs(objs).build();
        // Both flags are set on the builder before the final build below, so they are part of the
        // returned message.
        builder.needfullcheck(mForceCheck);
        builder.needfirstpostinfo(mRequestFirstPostInfo);

        //put context for force check
        if (mForceCheck && threadRequestList != null && threadRequestList.size() == 1) {
            // Unlike the post request, this context is just the thread id (a long), and it is
            // stored during getMessage rather than in preStartRequest.
            putContext(mRequestId, threadRequestList.get(0).threadId);
        }

        return builder.build();
    }

    /**
     * Describes one thread to ask about, with its last known times. The fields are mutable, and
     * IGNORE_TIME drops a time from the message unless first-post mode overrides it.
     */
    public static class RequestObject {
        public long threadId;
        public int updateTime;
        public int statTime;

        public RequestObject(int updateTime, int statTime, long threadId) {
            this.updateTime = updateTime;
            this.statTime = statTime;
            this.threadId = threadId;
        }
    }
}
