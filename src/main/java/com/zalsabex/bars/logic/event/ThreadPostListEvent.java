/*
 * Turns a thread's post-list reply into server post ids and per-post fetch requests. The
 * constructor collects the ids first. It then compares each reply entry's update time with the
 * locally stored post, read from the database through DatabaseManager while the event is being
 * built. This decides which posts need a GetPostInfoRequest and which times to send. A null list,
 * or the error form, leaves both lists null.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest.PostInfoRequestObject;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThreadPostListEvent extends NetworkEvent
{
    public final ArrayList<Long> mServerIdList;
    public final List<PostInfoRequestObject> mPostInfoRequestObjects;
    public final int mCursorStart;
    
    public ThreadPostListEvent(RequestId requestId, List<PostInfo> postInfoList, int mCursorStart) {
        super(requestId);
        if (postInfoList != null) {
            mServerIdList = new ArrayList<Long>();
            mPostInfoRequestObjects = new ArrayList<>();
            this.mCursorStart = mCursorStart;
            processResponsePostInfoList(postInfoList);
        } else {
            mServerIdList = null;
            mPostInfoRequestObjects = null;
            this.mCursorStart = mCursorStart;
        }
    }
    
    /**
     * The error form sets the cursor start to -1.
     */
    public ThreadPostListEvent(RequestId requestId, int errorCode) {
        super(requestId, errorCode, null);
        mServerIdList = null;
        mPostInfoRequestObjects = null;
        this.mCursorStart = -1;
    }
    
    private void processResponsePostInfoList(List<PostInfo> postInfoList)
    {
        for (PostInfo postInfo : postInfoList) {
            mServerIdList.add(postInfo.postid);
        }

        // A single batch lookup covers all ids, and the loops below read from this map.
        HashMap<Long, DBBarPostInfo> postInfoLocalMap = DatabaseManager.getInstance().getBarPostDao().get(mServerIdList);

        int initialRequestTime = GetPostInfoRequest.INITIAL_REQUEST_TIME;
        if (postInfoLocalMap != null) {

            for (PostInfo postInfo : postInfoList) {
                long postId = postInfo.postid;
                int updateTime = postInfo.updatetime;
                DBBarPostInfo postLocalInfo = postInfoLocalMap.get(postId);
                if (postLocalInfo != null) {
                    // A locally stored post is added only when isNeedRequestFromServer says so;
                    // any other stored post is skipped.
                    if (postLocalInfo.isNeedRequestFromServer()) {
                        // When the update times match, the update slot gets IGNORE_TIME, but the
                        // stored stat time is still sent.
                        if (postInfo.updatetime == postLocalInfo.getUpdateTime()) {
                            mPostInfoRequestObjects.add(new PostInfoRequestObject(
                                    GetPostInfoRequest.IGNORE_TIME, postLocalInfo.getStatTime(), postId));
                        } else {
                            // When the times differ, the local update and stat times are sent; for
                            // example, a reply time of 200 against a stored 150 sends 150.
                            mPostInfoRequestObjects.add(new PostInfoRequestObject(
                                    postLocalInfo.getUpdateTime(), postLocalInfo.getStatTime(), postId));
                        }
                    }
                } else {
                    // A post with no local record gets INITIAL_REQUEST_TIME for both times.
                    mPostInfoRequestObjects.add(new PostInfoRequestObject(initialRequestTime,
                            initialRequestTime, postId));
                }
            }
        } else {
            // With no map at all, every post is requested with the initial times.
            for (PostInfo postInfo : postInfoList) {
                long postId = postInfo.postid;
                mPostInfoRequestObjects.add(new PostInfoRequestObject(initialRequestTime,
                        initialRequestTime, postId));
            }
        }
    }    

}
