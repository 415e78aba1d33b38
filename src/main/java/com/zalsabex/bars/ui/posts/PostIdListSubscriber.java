package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.event.ThreadPostListEvent;
import com.zalsabex.bars.logic.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;

import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.loop.MainLoop;

import java.util.List;

/**
 * Handles the post-id list reply for this thread. A usable reply starts the post-info fetch, and
 * anything else sends the fallback task to the main loop.
 */
class PostIdListSubscriber extends BTBarEventFreeSubscriber {
    final  BTBarPostsView postsView;
    
        PostIdListSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType onEventType) {
            super(onEventType);
            postsView = view;
        }

        @Override
        public void onNetworkEvent(AckEvent event) {
            // A timeout or an event of another type is not dropped; it takes the main-loop
            // fallback.
            if (event instanceof ThreadPostListEvent && !event.isTimeOut()) {
                ThreadPostListEvent tev = (ThreadPostListEvent) event;
                postsView.mServerPostIdListTemp = tev.mServerIdList;
                postsView.mCursorNewReceived = tev.mCursorStart;
                List<GetPostInfoRequest.PostInfoRequestObject> list = tev.mPostInfoRequestObjects;
                // A null or empty info list means nothing needs fetching, so the load finishes
                // with the ids already stored.
                if (list != null && list.size() > 0) {
                    GetPostInfoRequest req = new GetPostInfoRequest(postsView.mThreadInfo.getThreadId(), tev.mPostInfoRequestObjects);
                    // The id is stored and registered before start() so the reply can be matched
                    // against mLoadRequestId.
                    postsView.mLoadRequestId = req.getId();
                    postsView.mThreadPostInfoReceived.addRequestId(postsView.mLoadRequestId);
                    req.start();
                } else {
                    postsView.finishedRequestsUpdateUI(postsView.mLoadTypeTemp);
                }
            } else {
                MainLoop.getInstance().post(new PostIdListErrorTask(this));
            }
        }
    }
