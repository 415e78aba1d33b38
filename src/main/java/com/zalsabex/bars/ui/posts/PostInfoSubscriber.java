package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.session.AvatarManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Routes replies by request id. The post-info load goes on to the author lookup, and the
 * full-check reply may raise a warning.
 */
class PostInfoSubscriber extends BTBarEventFreeSubscriber {
    final  BTBarPostsView postsView;
    
        PostInfoSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType onEventType) {
            super(onEventType);
            postsView = view;
        }

        @Override
        public void onNetworkEvent(AckEvent event) {
            // Replies whose id matches neither stored request are ignored.
            if (event.mRequestId.equals(postsView.mLoadRequestId)) {
                if (event.isTimeOut()) {
                    postsView.onError(postsView.mLoadTypeTemp);
                } else {
                    if (postsView.mServerPostIdListTemp != null && postsView.mServerPostIdListTemp.size() > 0) {
                        // collect the authors of the loaded posts
                        BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
                        // A set, so an author of several posts is counted once.
                        postsView.mUserFullIdList = new HashSet<>(postsView.mServerPostIdListTemp.size());
                        for (Long postId : postsView.mServerPostIdListTemp) {
                            DBBarPostInfo dbBarPostInfo = postDao.get(postId);
                            // Posts not found in the local store add no author.
                            if (dbBarPostInfo != null)
                                postsView.mUserFullIdList.add(dbBarPostInfo.getUserId());
                        }
                        List<Long> userIds = new ArrayList<>(postsView.mUserFullIdList);
                        // filterUserIds works on this list in place, and only the users left in it
                        // are requested.
                        AvatarManager.getInstance().removeUpToDateUsers(userIds);
                        if (userIds.size() > 0) {
                            RequestId id = new RequestId();
                            // Registered before the request is sent so its reply is recognised.
                            postsView.mUserInfoListSubscriber.addRequestId(id);
                            boolean isSuccess = AvatarManager.getInstance().requestUserInfo(id, userIds);
                            // If the request could not be sent, the load ends through onError.
                            if (!isSuccess) {
                                postsView.onError(postsView.mLoadTypeTemp);
                            }
                        } else {
                            // No user info is needed, so the flow goes straight to the member info
                            // for all authors.
                            postsView.requestMemberInfo(postsView.mUserFullIdList);
                        }
                    } else {
                        // Cleared so no later step uses authors from an earlier load.
                        postsView.mUserFullIdList = null;
                        postsView.finishedRequestsUpdateUI(postsView.mLoadTypeTemp);
                    }
                }
            } else if (event.mRequestId.equals(postsView.mFullCheckRequestId)) {
                if (event.isSuccess()) {
                    DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(postsView.mFullCheckPostId);
                    // The warning is shown only for status 1, and through the main loop.
                    if (post != null && post.getStatus() == 1) {
                        MainLoop.getInstance().post(new PostInfoWarningTask(this));
                    }
                }
            }
        }

    }
