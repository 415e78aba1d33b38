package com.zalsabex.bars.ui.posts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetMemberInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadPostListRequest;
import com.zalsabex.bars.network.bar.ThreadIsLikedRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.SubmitTimer;
import com.veltenex.model.RequestId;
import com.veltenex.util.ViewUtils;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.LocaleUtil;
import com.veltenex.loop.MainLoop;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.NotificationCenter;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.KeyboardUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView.LoadType.JUMP_TO;
import static com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView.LoadType.RELOAD;
import static com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.END;
import static com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.NORMAL;
import static com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.REQUESTING;

public class BTBarPostsView extends BTBarPRPullRefreshTwoWayLoadListView implements BTBarActionDelegate.ActionDelegateDataSource {
    ArrayList<BTBarPostInfo> mPostInfoList;
    BTBarThreadInfo mThreadInfo;
    TextView mBarNameTextView;
    BTBarCoverControl mCover;
    private RelativeLayout mFooterView;
    private Button mLikeButton;
    private ImageView mLikeImageView;
    private Button mCommentButton;
    private TextView mPostCountText;
    private RelativeLayout mCommentLayout;
    private int mCurrentFloorNum;
    private View mHeader;
    private BTBarActionDelegate mActionDelegate;
    DBBarInfo mDBBarInfo;
    Serializable mSource;
    RequestId mLoadRequestId;
    BTBarPRPullRefreshTwoWayLoadListView.LoadType mLoadTypeTemp;
    int mLoadSizeTemp;
    int mCursorStartTemp;
    int mJumpFloorNumTemp;
    int mCursorNewReceived;
    List<Long> mServerPostIdListTemp;
    private int mForceCheck = 0;
    SeekBar mSeekBar;
    TextView mSeekBarIndicateTextView;
    EditText mCommentEditText;
    BTBarPostsView.NewCommentClick mCommentClick;
    RequestId mStickyRequestId;
    RequestId mFullStickyRequestId;
    RequestId mFullCheckRequestId;
    long mFullCheckPostId;
    HashSet<Integer>              mUserFullIdList;
    private BTBarEventUISubscriber onGetThreadInfo = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onEventUI(IEvent event) {
            switch (Event.$(event, IDEvent.class).mResponseCode) {
                case ERR_BAR_NO_ERROR:
                    ServerBarThreadInfo threadInfo = Event.$(event, IDObjectEvent.class, ServerBarThreadInfo.class).mObj;
                    mThreadInfo.setTitle(threadInfo.subject);
                    m_actionBar.setTitle(mThreadInfo.getTitle());
                    break;

                default:
                    break;
            }

        }
    };
    /**
     * A like is not sent on click. The timer is activated with the current temporary count and the
     * request goes out from onTrigger with that count. Each request id is added to likeRequestList
     * before start().
     */
    SubmitTimer mLikeTimer = new SubmitTimer(10000, new BTBarPostsView.LocalSubmitCallback() {
        public void onTrigger(int currentLikeNum) {
            LikeBarThreadRequest likeThreadRequest = new LikeBarThreadRequest(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), (long)currentLikeNum);
            likeThreadRequest.likeRequestList.add(likeThreadRequest.getId());
            likeThreadRequest.start();
        }
    });
    SubmitTimer mDeleteLikeTimer = new SubmitTimer(10000, new BTBarPostsView.LocalSubmitCallback() {
        public void onTrigger(int currentLikeNum) {
            UnlikeBarThreadRequest unlikeThreadRequest = new UnlikeBarThreadRequest(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), (long)currentLikeNum);
            unlikeThreadRequest.unlikeRequestList.add(unlikeThreadRequest.getId());
            unlikeThreadRequest.start();
        }
    });
    SubmitTimer mDeleteCommentTimer = new SubmitTimer(10000, new BTBarPostsView.LocalSubmitCallback() {
        public void onTrigger(int currentCommentNum) {
            DeleteCommentFromThreadRequest deleteCommentRequest = new DeleteCommentFromThreadRequest(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), (long)currentCommentNum);
            deleteCommentRequest.commentDeleteList.add(deleteCommentRequest.getId());
            deleteCommentRequest.start();
        }
    });
    private int mBackwardIndex = -1;
    /**
     * A like reply only ever raises the local like count, so an older reply cannot undo newer
     * local counting. ERR_BAR_LIKE_SELF shows the dialog and drops the session's local like for
     * this thread.
     */
    private MainThreadListener mCreateLikeReceived = new MainThreadListener() {
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    IDObjectEvent event = SafeCaller.$(type, userInfo, IDObjectEvent.class, ServerLikeThreadPostInfo.class);
                    if(event.mResponseCode == ErrorCodeOuterClass.ErrorCode.ERR_BAR_NO_ERROR) {
                        ServerLikeThreadPostInfo serverLikeThreadPostInfo = SafeCaller.$(event, IDObjectEvent.class, ServerLikeThreadPostInfo.class).mObj;
                        uNumericUILog.d(new Object[]{"Like Success, total = ", Integer.valueOf(((ServerLikeThreadPostInfo)serverLikeThreadPostInfo).threadLikeCount)});
                        if(((ServerLikeThreadPostInfo)serverLikeThreadPostInfo).threadLikeCount > mThreadInfo.getLikeCount()) {
                            mThreadInfo.setLikeCountFromServer(((ServerLikeThreadPostInfo)serverLikeThreadPostInfo).threadLikeCount);
                        }
                    } else if(event.mResponseCode == ErrorCodeOuterClass.ErrorCode.ERR_BAR_LIKE_SELF) {
                        BTBarDeletePostDialog.LikeDeletePostDialog likeDeletePostDialog = new BTBarDeletePostDialog.LikeDeletePostDialog(BTBarPostsView.this.getActivity(), mThreadInfo.getBarId(), mThreadInfo.getThreadId());
                        likeDeletePostDialog.show();
                        BTBarSessionManager.getInstance().removeThreadLocalLikeMuchMore(mThreadInfo.getThreadId());
                    }

                    uNumericUILog.d(new Object[]{"BTBarPostsView", "CreateLike", Integer.valueOf(mThreadInfo.getBarId()), Long.valueOf(mThreadInfo.getThreadId())});
                }
            });
        }
    };
    /**
     * The mirror of mCreateLikeReceived: an unlike reply only ever lowers the count.
     */
    private MainThreadListener mDeleteLikeReceived = new MainThreadListener() {
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    IDObjectEvent event = Event.$(type, userInfo, IDObjectEvent.class, ServerLikeThreadPostInfo.class);
                    if(event.mResponseCode == ErrorCodeOuterClass.ErrorCode.ERR_BAR_NO_ERROR) {
                        ServerLikeThreadPostInfo serverLikeThreadPostInfo = SafeCaller.$(event, IDObjectEvent.class, ServerLikeThreadPostInfo.class).mObj;
                        uNumericUILog.d(new Object[]{"UnLike Success, total = ", Integer.valueOf(((ServerLikeThreadPostInfo)serverLikeThreadPostInfo).threadLikeCount)});
                        if(((ServerLikeThreadPostInfo)serverLikeThreadPostInfo).threadLikeCount < mThreadInfo.getLikeCount()) {
                            mThreadInfo.setLikeCountFromServer(((ServerLikeThreadPostInfo)serverLikeThreadPostInfo).threadLikeCount);
                        }
                    }

                    uNumericUILog.d(new Object[]{"BTBarPostsView", "DeleteLike", Integer.valueOf(mThreadInfo.getBarId()), Long.valueOf(mThreadInfo.getThreadId())});
                }
            });
        }
    };
    /**
     * Only acts while a forward jump or reload is pending. When the current user is in the list,
     * the thread info is refreshed with sendCheck turned off.
     */
    BTBarEventFreeSubscriber mUserInfoListSubscriber = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onEventBackground(IEvent event) {
            List<BTBarUserInfo> userInfoList = Event.$(event, IDListEvent.class, BTBarUserInfo.class).mObjList;

            if (mLoadingForwardStatus == REQUESTING && isJumpOrReload(mLoadTypeTemp)) {
                for (int index = 0; index < userInfoList.size(); index++) {
                    BTBarUserInfo userInfo = userInfoList.get(index);
                    if (userInfo.getUserId() == UserAppSvc.getInstance().GetMyUserId()) {
                    	ArrayList<ObjectId> requestList = new ArrayList<ObjectId>();
                    	requestList.add(new ObjectId(mThreadInfo.getBarId(), mThreadInfo.getThreadId()));
                    	GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(true, mThreadInfo.getThreadId());
                    	getThreadInfoRequest.sendCheck = false;
                        getThreadInfoRequest.update_thread(requestList);
                    }
                }
            }
        }
    };
    /**
     * Member-info replies are first handed to the cache as a whole. The per-request loop pairs
     * reqList[i] with memberInfoList[i], so the two lists must have the same length and order.
     * Only a reply with errorCode ERR_OK is cached under the id built from bar id and thread user
     * id.
     */
    private BTBarEventFreeSubscriber mMemberInfoReceived = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID) {
        @Override
        public void onEventBackground(IEvent event) {
            BTBarCache.getInstance().handleGetMemberInfo(event);

            List<RequestId> reqList = Event.$(event, IDListEvent.class).mIDList;
            List<BTBarMemberInfo> memberInfoList = Event.$(event, IDListEvent.class, BTBarMemberInfo.class).mObjList;

            // The load is finished from here only while a forward load of a type other than
            // JUMP_TO is pending. In every other state the reply just fills the cache and
            // mUserFullIdList.
            if (mLoadingForwardStatus != REQUESTING || mLoadTypeTemp == JUMP_TO) {
                for (int index = 0; index < reqList.size(); index++) {
                    RequestId reqId = reqList.get(index);
                    GetMemberInfoRequest memToRequest = (GetMemberInfoRequest) BTBar.getClient().getRequestManagerByRequestId(reqId);
                    ServerGetMultiUsersProfileResponse multiUserProfileResponse = (ServerGetMultiUsersProfileResponse) memToRequest.mServerResponse;
                    if (null != multiUserProfileResponse && multiUserProfileResponse.errorCode == ErrorCodeOuterClass.ErrorCode.ERR_OK) {
                        final int userId = ServerGetMultiUsersProfileRequest.BuildUserId(memToRequest.mThreadBarId, memToRequest.mBarThreadUserId);
                        BTBarCache.getInstance().putMemberInfo(userId, memberInfoList.get(index));
                    }
                }
                for (int index = 0; index < memberInfoList.size(); index++) {
                    BTBarMemberInfo memberInfo = memberInfoList.get(index);
                    mUserFullIdList.add(memberInfo.getUserFullId());
                }

            } else {
                MainLoop.getInstance().post(new Runnable() {

                    @Override
                    public void run() {
                        finishedRequestsUpdateUI(mLoadTypeTemp);
                    }

                });

            }

        }
    };
    /**
     * Fires for every ThreadIsLikedRequest reply. The server's flag is stored first. The button
     * then shows the server flag XOR the session's pending toggle. Example: the server says liked
     * and the user has tapped once locally, so the button shows not liked.
     */
    private BTBarEventUISubscriber mThreadIsLikedReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

        @Override
        public void onEventUI(IEvent event) {
            switch (Event.$(event, IDEvent.class).mResponseCode) {
                case ERR_BAR_NO_ERROR: {
                    ThreadIsLikedRequest req = (ThreadIsLikedRequest) BTBar.getClient().getRequestManagerByRequestId(Event.$(
                            event, IDEvent.class).mRequestId);
                    ServerThreadIsLikedResponse response = (ServerThreadIsLikedResponse) req.mServerResponse;
                    DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(req.mThreadId);
                    threadInfo.setLikeFromServer(response.isLiked);
                    DatabaseManager.getInstance().getBarThreadDao().update(threadInfo);

                    BarsNotif.getInstance().fire_update_thread_flag_received(Event.$(event,
                            IDEvent.class));
                    updateLikeButtonUI(response.isLiked ^ BTBarSessionManager.getInstance().getThreadLikeToggled(
                            mThreadInfo.getThreadId()), BTBarSessionManager.getInstance().getThreadLocalLikeCount(
                                    mThreadInfo.getThreadId(), response.isLiked, mThreadInfo.getLikeCount()), false);
                }
                    break;
                default:
                    break;
            }

        }
    };
    private MainThreadListener onReport = new MainThreadListener() {
        @Override
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    BarsNotif.getInstance().fire_report_thread_received(SafeCaller.$(type, userInfo, IDEvent.class));

                }
            });
        }

    };
    /**
     * The comment count goes up by one locally rather than being read back from the server.
     */
    BTBarEventUISubscriber mCreateCommentReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onEventUI(IEvent event) {
            IDEvent idEvent = Event.$(event, IDEvent.class);
            if (idEvent.mResponseCode == ErrorCodeOuterClass.ErrorCode.ERR_BAR_NO_ERROR) {
                uNumericUILog.d(new Object[]{"Add comment Success"});
                mThreadInfo.setCommentCountFromServer(mThreadInfo.getCommentCount() + 1);
                updateLikeCommentCount();
            }
        }
    };
    /**
     * After any response code, the comment count goes down by one but never below 0. The
     * owner-can't-leave code also shows the dialog and closes windows.
     */
    private MainThreadListener mDeleteCommentReceived = new MainThreadListener() {
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    switch (Event.$(type, userInfo, IDEvent.class).mResponseCode) {
                        case ERR_BAR_OWNER_CANT_LEAVE_BAR:
                            BTBarDeleteThreadDialog deleteDialog = new BTBarDeleteThreadDialog.DeleteForComment(BTBarPostsView.this.getActivity(), mThreadInfo.getBarId(), mThreadInfo.getThreadId());
                            deleteDialog.show();

                            if (BTBarPostsView.this.getActivity() != null) {
                                LocalBroadcastManager.getInstance(BTBarPostsView.this.getActivity()).sendBroadcast(new Intent(BTBarPresenter.CLOSE_WINDOWS_BROADCAST));
                            }
                            break;

                        default:
                            break;
                    }

                    uNumericUILog.d(new Object[]{"Delete comment Success"});
                    if(mThreadInfo.getCommentCount() > 0) {
                        mThreadInfo.setCommentCountFromServer(mThreadInfo.getCommentCount() - 1);
                    }

                    updateLikeCommentCount();
                }
            });
        }
    };
    /**
     * Success closes the windows through a local broadcast. Owner-can't-leave gets its own dialog,
     * and any other code gets the generic one.
     */
    private MainThreadListener mDeleteThreadReceived = new MainThreadListener() {
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    IDEvent event = SafeCaller.$(type, userInfo, IDEvent.class);
                    if(event.mResponseCode == ErrorCodeOuterClass.ErrorCode.ERR_BAR_NO_ERROR) {
                        uNumericUILog.d(new Object[]{"Delete Thread Success"});
                        if(BTBarPostsView.this.getActivity() != null) {
                            LocalBroadcastManager.getInstance(BTBarPostsView.this.getActivity()).sendBroadcast(new Intent("close_windows"));
                        }
                    } else if(event.mResponseCode == ErrorCodeOuterClass.ErrorCode.ERR_BAR_OWNER_CANT_LEAVE_BAR) {
                        BTBarDeleteThreadDialog deleteDialog = new BTBarDeleteThreadDialog.DeleteMyThreaDialog(BTBarPostsView.this.getActivity(), mThreadInfo.getBarId(), mThreadInfo.getThreadId());
                        deleteDialog.show();
                    } else {
                        (new BTBarDeleteThreadDialog.DeleteThreadNormalDialog(BTBarPostsView.this.getActivity())).show();
                    }

                }
            });
        }
    };
    BTBarEventUISubscriber mThreadFlagReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onEventUI(IEvent event) {
            IDEvent idEvent = Event.$(event, IDEvent.class);
            if (idEvent.mResponseCode == ErrorCodeOuterClass.ErrorCode.ERR_BAR_NO_ERROR) {
                updateLikeCommentCount();
            }
        }
    };
    /**
     * Bar info arrives for all request ids. Id and info lists are paired by index. The bar name is
     * refreshed for any reply about this bar. The post-list request is only sent when the reply
     * matches mLoadRequestId, which resumes a load that load() paused to fetch bar info first,
     * using the cursor and size it saved.
     */
    private BTBarEventUISubscriber mBarInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onEventUI(IEvent event) {
            List<ObjectId> threadIdList = Event.$(event, IDObjectListEvent.class).mObjIDList;
            List<DBBarInfo> barInfoList = Event.$(event, IDObjectListEvent.class, DBBarInfo.class).mObjList;

            for (int index = 0; index < threadIdList.size(); index++) {
                ObjectId threadObjectId = threadIdList.get(index);
                DBBarInfo barInfo = barInfoList.get(index);
                if (threadObjectId != null && threadObjectId.getBarId() == mThreadInfo.getBarId()) {
                    if (mLoadRequestId != null && mLoadRequestId.asLong() == event.getId()) {
                        GetThreadPostListRequest getReq = new GetThreadPostListRequest(mThreadInfo
                                .getThreadId(), mCursorStartTemp, mLoadSizeTemp);
                        mThreadPostIdListReceived.addRequestId(getReq.getId());
                        getReq.start();
                    }

                    mBarNameTextView.setText(barInfo.getName());
                }

            }

        }
    };
    /**
     * For this thread, reply user infos and comment count are copied from the reply and stored.
     */
    private BTBarEventUISubscriber mCreatePostReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onEventUI(IEvent event) {
            List<ObjectId> threadIdList = Event.$(event, IDObjectListEvent.class).mObjIDList;
            List<DBBarThreadInfo> barThreadList = Event.$(event, IDObjectListEvent.class, DBBarThreadInfo.class).mObjList;

            for (int index = 0; index < threadIdList.size(); index++) {
                ObjectId threadObjectId = threadIdList.get(index);
                if (threadObjectId != null && threadObjectId.getThreadId() == mThreadInfo.getThreadId()) {
                    final DBBarThreadInfo barThreadInfo = barThreadList.get(index);
                    mThreadInfo.setReplyUserIdInfos(barThreadInfo.getReplyUserIdInfos());
                    mThreadInfo.setCommentCountFromServer(barThreadInfo.getCommentCount());
                    DatabaseManager.getInstance().getBarThreadDao().update(mThreadInfo);
                }

            }

        }
    };
    /**
     * Matches on bar id and thread id. Each match drops the post from the list and lowers the
     * floor total by one. The view work is posted. An emptied list re-runs the scroll listener so
     * the view can load again.
     */
    private BTBarEventUISubscriber mDeletePostReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onEventUI(IEvent event) {
            List<ObjectId> postIdList = Event.$(event, IDObjectListEvent.class).mObjIDList;

            for (int index = 0; index < postIdList.size(); index++) {
                ObjectId postObjectId = postIdList.get(index);
                if (postObjectId != null && postObjectId.getBarId() == mThreadInfo.getBarId() && postObjectId.getThreadId() == mThreadInfo.getThreadId()) {

                    deletePost(postObjectId.getObjectId());

                    mThreadInfo.decrTotalFloorNum(1);
                    uNumericUILog.d(new Object[]{"Delete Bar post Success", postObjectId.getObjectId(), "thread info total floor ", Integer.valueOf(mThreadInfo.getTotalFloorNum())});
                    MainLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            m_view.resetScrollPositionAfterDelete();
                            if (mPostInfoList.size() <= 0) {
                                onScrollListener(m_view, m_view.getFirstVisiblePosition(), m_view.getLastVisiblePosition(), m_view.getCount());
                            }

                            updatePostCountText(mCurrentFloorNum);

                            updateSeekBarPosition(mCurrentFloorNum);

                        }
                    });

                }

            }

        }
    };
    /**
     * An admin, ban or kick change for this thread forces a reload of the thread info and re-runs
     * the finish step with the last load type.
     */
    private BTBarEventFreeSubscriber	mMemberInfoChanged = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onEventBackground(IEvent event) {
            List<ObjectId> serverThreadIdList = Event.$(event, IDObjectListEvent.class).mObjIDList;

            for (int index = 0; index < serverThreadIdList.size(); index++) {
                ObjectId threadObjectId = serverThreadIdList.get(index);
                if (threadObjectId != null && threadObjectId.getBarId() == mThreadInfo.getBarId() && threadObjectId.getThreadId() == mThreadInfo.getThreadId()) {
                    mThreadInfo.forceReload();

                    MainLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            finishedRequestsUpdateUI(mLoadTypeTemp);
                        }
                    });
                }
            }
        }
    };
    /**
     * Second link of the load chain: load() or jumpToFloor() request a page of post ids, and this
     * handler receives them. A null list ends the load at once. An empty list also ends it, after
     * the dirty mark below. Otherwise the posts are registered with mThreadPostInfoReceived, whose
     * reply leads on to member info and then to finishedRequestsUpdateUI.
     */
    BTBarEventFreeSubscriber mThreadPostIdListReceived = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onEventBackground(IEvent event) {
            List<Long> serverPostIdList = Event.$(event, ObjectListEvent.class, Long.class).mObjList;

            ArrayList<ObjectId> requestIdList = new ArrayList<ObjectId>();
            // Floor numbers are 1-based and the cursor is 0-based. A cursor of 6 therefore starts
            // at floor 7.
            int floorNum = mCursorStartTemp + 1;
            mServerPostIdListTemp = serverPostIdList;
            // A fresh set per page, so user ids from an earlier page never trigger member requests
            // for this one.
            mUserFullIdList = new HashSet<Integer>();
            if (serverPostIdList == null) {
                finishedRequestsUpdateUI(mLoadTypeTemp);
            } else {
            	
            	DatabaseManager.getInstance().getBarThreadDao().markDirty(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), -1, -1, -1, -1, -1, null, serverPostIdList.size());

                float totalFloorNum = mThreadInfo.getTotalFloorNum();

                // For a jump, the floor count is raised so the target floor fits. The first floor
                // is set three floors above the target, matching the cursor jumpToFloor used.
                // Example: a jump to floor 10 with 5 known floors gives a total of 11 and a first
                // floor of 7. A jump to floor 2 gives floor 1.
                if (mLoadTypeTemp == JUMP_TO) {
                    totalFloorNum = totalFloorNum < mJumpFloorNumTemp ? (float) (mJumpFloorNumTemp + 1) : totalFloorNum;
                    floorNum = mJumpFloorNumTemp - 3 > 0 ? (mJumpFloorNumTemp - 3) : 1;

                }
                // Stays -1 unless at least one id in this page was missing from the local
                // database. finishedRequestsUpdateUI then reads -1 as "nothing new" and ends
                // forward loading.
                mCursorNewReceived = -1;

                for (int index = 0; index < serverPostIdList.size(); index++) {
                    long postId = serverPostIdList.get(index);
                    ObjectId objectId = new ObjectId(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), postId);
                    BTBarPostInfo postToInsert = new BTBarPostInfo(postId);
                    // Each unknown post is stored at once as a dirty placeholder that holds only
                    // its id. The post-info reply fills in the rest.
                    postToInsert.setDirty((byte) 1);
                    if (DatabaseManager.getInstance().getBarPostDao().get(postId) == null) {
                        DatabaseManager.getInstance().getBarPostDao().insert(postToInsert);
                        mCursorNewReceived = objectId.getObjectId();
                        uNumericUILog.d(new Object[]{"Post get id precache", postId});
                    }
                    // Every id is asked for, whether it was just inserted or already stored.
                    requestIdList.add(objectId);
                }

                if (serverPostIdList.size() > 0) {
                    uNumericUILog.d(new Object[]{"Get thread info from request 2", mCursorNewReceived, mThreadInfo.getBarId(), mThreadInfo.getThreadId()});

                    mThreadPostInfoReceived.addRequestId(ServerGetThreadPostInfoRequest.buildRequestList(
                            requestIdList).get());
                } else {
                    finishedRequestsUpdateUI(mLoadTypeTemp);
                }

                // Written after the loop, so the raised jump total only takes effect once the ids
                // have been queued.
                mThreadInfo.setTotalFloorNum((int) totalFloorNum);
                BTBarUtils.checkNeedEagerGrowth(mThreadInfo.getTotalFloorNum(), requestIdList, floorNum, 3);
            }
        }
    };
    /**
     * Handles post-info replies for many request ids. mIDList and mObjList are read as parallel
     * lists, so entry i of one must belong to entry i of the other. When the reply is for the post
     * asked for by forceCheckPost, the visible list is emptied first so the next render starts
     * clean.
     */
    BTBarEventFreeSubscriber mThreadPostInfoReceived = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID) {
        @Override
        public void onEventBackground(IEvent event) {
            List<RequestId> reqIdList = Event.$(event, IDListEvent.class).mIDList;
            List<BTBarPostInfo> postInfoList = Event.$(event, IDListEvent.class, BTBarPostInfo.class).mObjList;
            uNumericUILog.d(new Object[]{"Thread post info receive", postInfoList.size()});

            mUserFullIdList = new HashSet<Integer>();
            for (int index = 0; index < reqIdList.size(); index++) {
                RequestId requestId = reqIdList.get(index);

                if (mFullCheckPostId != 0 && requestId.asLong() == mFullCheckRequestId.asLong()) {
                    mPostInfoList.clear();
                }

                // if no cached member info, or name changed
                BTBarMemberInfo memberInfo = BTBarCache.getInstance().getMemberInfo(
                		BuildMemberKey(mThreadInfo.getBarId(), postInfoList.get(index).getUserId()));
                
                // A post is written back with dirty 0 only when its author has no cached member
                // info, or when the cached name differs from the name on the post.
                if (	null == memberInfo ||
                		!postInfoList.get(index).getUserName().equals(memberInfo.getUserName())) {
                    postInfoList.get(index).setDirty((byte) 0);
                    DatabaseManager.getInstance().getBarPostDao().update(postInfoList.get(index));
                }

                // Reads the stored copy rather than the reply object, so the user id comes from
                // what was persisted.
                BTBarPostInfo updatePost = DatabaseManager.getInstance().getBarPostDao().get(
                        postInfoList.get(index).getPostId());

                mUserFullIdList.add(updatePost.getUserFullId());
            }
            // Always called, even with an empty set; requestMemberInfo then finishes the load
            // directly.
            requestMemberInfo(mUserFullIdList);
        }
    };
    /**
     * Sticky and full-sticky replies are told apart by the request ids kept in mStickyRequestId
     * and mFullStickyRequestId. Either way the post is fetched again through
     * mThreadPostInfoReceived so the list shows the new state. Toast duration 0 is
     * Toast.LENGTH_SHORT.
     */
    private MainThreadListener mUpdatePostInfoReceived = new MainThreadListener() {
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    IDEvent event = SafeCaller.$(type, userInfo, IDEvent.class);
                    uNumericUILog.d(new Object[]{event.mResponseCode, Long.valueOf(event.mRequestId.asLong())});
                    if(event.mResponseCode == ErrorCodeOuterClass.ErrorCode.ERR_BAR_NO_ERROR) {
                        ServerUpdateBarThreadPostResponse response = SafeCaller.$(event, IDObjectEvent.class, ServerUpdateBarThreadPostResponse.class).mObj;
                        RequestId requestId = event.mRequestId;
                        if(mStickyRequestId != null && requestId.asLong() == mStickyRequestId.asLong()) {
                            if(response.isSticky == 1) {
                                Toast.makeText(BTBarPostsView.this.getActivity(), ResourceUtils.getString(R.string.bt_bar_func_succ), 0).show();
                            } else {
                                Toast.makeText(BTBarPostsView.this.getActivity(), ResourceUtils.getString(R.string.bt_bar_unsticky_failure), 0).show();
                            }
                        } else if(mFullStickyRequestId != null && requestId.asLong() == mFullStickyRequestId.asLong()) {
                            if(response.isFullSticky == 1) {
                                Toast.makeText(BTBarPostsView.this.getActivity(), ResourceUtils.getString(R.string.bt_bar_func_succ), 0).show();
                            } else {
                                Toast.makeText(BTBarPostsView.this.getActivity(), ResourceUtils.getString(R.string.bt_bar_unsticky_failure), 0).show();
                            }
                        }

                        UpdatePostInfoRequest request = ServerUpdateBarThreadPostResponse.toRequest(requestId);
                        GetPostInfoRequest postInfoRequest = new GetPostInfoRequest(request.barId, request.threadId, request.postId, true);
                        mThreadPostInfoReceived.addRequestId(postInfoRequest.getId());
                        postInfoRequest.start();
                    } else {
                        Toast.makeText(BTBarPostsView.this.getActivity(), event.mResponseCode.name(), 0).show();
                    }

                }
            });
        }
    };
    /**
     * The session's operations for this view's bar are removed on every event, whatever bar it
     * names. Only a matching bar id calls onBarRemoved.
     */
    private MainThreadListener mBarIsRemovedDetected = new MainThreadListener() {
        @Override
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    final IDEvent event = SafeCaller.$(type, userInfo, IDEvent.class);
                    DatabaseManager.getInstance().runTransaction(new Runnable() {
                        public void run() {
                            BTBarSessionManager.getInstance().removeBarOperation(mThreadInfo.getBarId());
                            if(mThreadInfo.getBarId() == event.getObjectId()) {
                                onBarRemoved();
                            }

                        }
                    });
                }
            });
        }
    };
    /**
     * The thread is marked deleted for whatever ids the event names. Only a match on this thread
     * closes the view.
     */
    private MainThreadListener mThreadRemovedDetected = new MainThreadListener() {
        @Override
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    final IDEvent[] event = new IDEvent[]{SafeCaller.$(type, userInfo, IDEvent.class)};
                    DatabaseManager.getInstance().runTransaction(new Runnable() {
                        public void run() {
                            DatabaseManager.getInstance().markBarThreadDelete(event[0].getBarId(), event[0].getObjectId());
                            if(mThreadInfo.getThreadId() == event[0].getObjectId()) {
                                onThreadRemoved();
                            }

                        }
                    });
                }
            });
        }
    };
    /**
     * A plain EventListener rather than a MainThreadListener. It casts userInfo directly and
     * re-fires the delete only for a successful event whose post is stored locally.
     */
    private EventListener mPostRemovedDetected = new EventListener() {
        public void onEvent(String type, Object userInfo) {
            final IDEvent event = (IDEvent) userInfo;

            if (event != null && event.mResponseCode == ErrorCodeOuterClass.ErrorCode.ERR_BAR_NO_ERROR) {
                Log.w("CP", (new StringBuilder("Removed barID")).append(event.getBarId()).append("threadId").append(event.getThreadId()).append("postID").append(event.getObjectId()).append("MYtoke barID ").append(mThreadInfo.getBarId()).toString());
                DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(event.getObjectId());
                if (null != postInfo) {
                    BarsNotif.getInstance().fire_delete_bar_post_received(event);
                }
            }
        }
    };
    /**
     * The editor flag is written and the toast shown inside the transaction, before
     * setEditor.start() sends the request.
     */
    private MainThreadListener mMarkEditorRequest = new MainThreadListener() {
        @Override
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    Serializable request = SafeCaller.$(type, userInfo, FloorEvent.class).mRequest;
                    if(request != null) {
                        SetEditorRequest setEditor = (SetEditorRequest)request;
                        DatabaseManager.getInstance().runTransaction(new Runnable() {
                            public void run() {
                                SetEditorRequest setEditor = (SetEditorRequest)request;
                                mThreadInfo.setIsEditor(setEditor.isEditor);
                                DatabaseManager.getInstance().getBarThreadDao().update(mThreadInfo);
                                Toast.makeText(getActivity(), ResourceUtils.getString(setEditor.isEditor == 1?R.string.bt_bar_func_succ:R.string.bt_bar_unsticky_failure), 0).show();
                            }
                        });
                        setEditor.start();
                    }

                }
            });
        }
    };
    private MainThreadListener mMarkStickyRequest = new MainThreadListener() {
        @Override
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    Serializable request = SafeCaller.$(type, userInfo, FloorEvent.class).mRequest;
                    if(request != null) {

                        ((UpdateBarThreadPostRequest)request).markSticky(mStickyRequestId, m_actionBar.findViewById(R.id.bt_bar_more));
                    }

                }
            });
        }
    };
    private MainThreadListener mMarkFullStickyRequest = new MainThreadListener() {
        @Override
        protected void onEventUI(final String type, Object userInfo) {
            BTBarSubscriberCommon.checkNeedSync(BTBarPostsView.this, new BTBarSubscriberCommon.SyncRunnable() {
                public void run() {
                    Serializable request = SafeCaller.$(type, userInfo, FloorEvent.class).mRequest;
                    if(request != null) {
                        ((UpdateBarThreadPostRequest)request).markFullSticky(mFullStickyRequestId, m_actionBar.findViewById(R.id.bt_bar_more));
                    }

                }
            });
        }
    };
    /**
     * Sets the reply target in mCommentClick, which the send button reads as threadFloorId, and
     * opens the keyboard.
     */
    private MainThreadListener   mNewCommentClicked = new MainThreadListener() {
        protected void onEventUI(String type, Object userInfo)
        {
            FloorEventContainer floorEventContainer = (FloorEventContainer) userInfo;

            mCommentEditText.setText("");
            mCommentEditText.requestFocus();

            long replyId = floorEventContainer.mFloorEvent.getFloorId();
            mCommentClick = new BTBarPostsView.NewCommentClick();
            mCommentClick.setNewComment(replyId);

            showKeyboard();

        }
    };
    private MainThreadListener mLikeThreadSuccess = new MainThreadListener() {
        @Override
        protected void onEventUI(String type, Object userInfo) {
            LikeBarThreadRequest request = (LikeBarThreadRequest) ((FloorEventContainer) userInfo).mFloorEvent.getRequest();

            int currentLikeCount = request.currentLikeCount;
            updateLikeButtonUI(true, currentLikeCount, true);
        }

    };

    public BTBarPostsView(Context context, long threadId, Serializable source) {
        this(context, -1, threadId, source);
    }

    /**
     * barId -1 is used when only the thread id is known. A null source means SOURCE_THREAD.
     */
    public BTBarPostsView(Context context, int barId, long threadId, Serializable source) {
        super(context);
        mThreadInfo = new BTBarThreadInfo(barId, threadId);
        mPostInfoList = new ArrayList<BTBarPostInfo>();
        m_view.setDividerHeight(0);
        mSource = source != null ? source : BarConst.Source.SOURCE_THREAD;
        if (mSource.equals(BarConst.Source.SOURCE_SHOW_THREAD_BANNER)) {
            FrameLayout vcustomLayout = new FrameLayout(getContext());
            // With a non-null root, inflate attaches the layout and returns the root. mHeader is
            // therefore the FrameLayout wrapper added as the list header.
            mHeader = LayoutInflater.from(getContext()).inflate(R.layout.bt_bar_post_header_layout, vcustomLayout);
            mCover = (BTBarCoverControl) mHeader.findViewById(R.id.bar_avatar);
            ViewUtils.setChildVisibility(mHeader, R.id.url_image, View.GONE);
            mCover.setCoverId(mThreadInfo.getBarCoverId());
            mCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BarOverallOtto.getInstance().fire.notifyLoadBarBanner(mThreadInfo.getBarId());
                }
            });
            mBarNameTextView = (TextView) mHeader.findViewById(R.id.bar_name);
            mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(mThreadInfo.getBarId());
            if (null != mDBBarInfo) {
                mBarNameTextView.setText(mDBBarInfo.getName());
            }

            m_view.addHeaderView(vcustomLayout, null, true);
            m_view.setHeaderDividersEnabled(false);
        }

        // Read once here. onShowView acts on it and then resets it to 0, so the forced check runs
        // on the first show only.
        mForceCheck = getActivity().getIntent().getIntExtra("force_check", 0);

        // A thread that is not stored locally is fetched, and onGetThreadInfo fills in the title.
        if (DatabaseManager.getInstance().getBarThreadDao().get(threadId) == null) {
            GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(false, threadId);
            onGetThreadInfo.addRequestId(getThreadInfoRequest.getId());
            getThreadInfoRequest.start();
        }

        mThreadInfo.setLastReadJustNow();

        if (mThreadInfo.needRequestGetLikeStatus()) {
            ThreadIsLikedRequest request = new ThreadIsLikedRequest(mThreadInfo.getThreadId());
            request.start();
        }

        // mLikeButton is only assigned in getBottomView, so this relies on the bottom view having
        // been built during super(context).
        mLikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] webUrl = mThreadInfo.getReplyUserIdInfos().optString("url").split("\\|");
                String userName = mThreadInfo.getReplyUserIdInfos().optString("name");
                String content = mThreadInfo.getTitle();

                ArrayList<String> webUrlList = new ArrayList<String>();

                int testImageDataCount = 0;
                if (null != webUrl) {
                    for (int index = 0; index < webUrl.length; index++) {
                        String tokenizedUrl = webUrl[index];
                        // Only "|"-separated tokens longer than 4 characters with a "/" in their
                        // last four characters are kept, each with "/400" appended. The loop
                        // breaks after the fourth one, so at most 4 images are attached.
                        if (tokenizedUrl.length() > 4 && tokenizedUrl.substring(tokenizedUrl.length() - 4).contains("/")) {
                            webUrlList.add(tokenizedUrl + "/400");
                            testImageDataCount++;
                            if (testImageDataCount > 3) {
                                break;
                            }
                        }
                    }
                }

                // A second tap on a pending local like withdraws it. An unlike is only sent if the
                // thread was already liked, either through the timer when push notify is
                // unavailable or right away otherwise.
                if (mThreadInfo.isTempLocalLiked()) {
                    mThreadInfo.removeLocalLike();

                    updateLikeButtonUI(mThreadInfo.isLiked(), BTBarSessionManager.getInstance().getThreadLocalLikeCount(
                            mThreadInfo.getThreadId(), mThreadInfo.isNonTempLiked(),
                            mThreadInfo.getLikeCount()), false);

                    if (mThreadInfo.isLiked()) {
                        if (!BarsGCMManager.getInstance().isPushNotifyAvailable()) {
                            mDeleteLikeTimer.activate(BTBar.getClient().GetBgThreadLooper(), mThreadInfo
                                    .getTemporaryLikeCount());
                        } else {
                            UnlikeBarThreadRequest unlikeThreadRequest = new UnlikeBarThreadRequest(mThreadInfo
                                    .getBarId(), mThreadInfo.getThreadId(), (long) mThreadInfo
                                            .getTemporaryLikeCount());
                            unlikeThreadRequest.unlikeRequestList.add(unlikeThreadRequest.getId());
                            unlikeThreadRequest.start();
                        }

                    }
                } else {
                    // A new local like carries the title, images and reply user name as its
                    // attachment. The request itself is left to mLikeTimer.
                    mThreadInfo.setLocalLike(new BTBarSessionManager.BarThreadLikeAttachment(content, webUrlList,
                            userName));

                    updateLikeButtonUI(mThreadInfo.isNonTempLiked(), BTBarSessionManager.getInstance()
                            .getThreadLocalLikeCount(mThreadInfo.getThreadId(), mThreadInfo.isNonTempLiked(),
                                    mThreadInfo.getLikeCount()), true);

                    mLikeTimer.activate(BTBar.getClient().GetBgThreadLooper(), mThreadInfo.getTemporaryLikeCount());

                }

            }
        });

        updateLikeCommentCount();

        m_host = new BTBarPostsListHost(this);
        m_host.attach(m_view, this);

        mActionDelegate = new BTBarActionDelegate(this, mThreadInfo.getBarId(), mThreadInfo.getThreadId());
        mActionDelegate.setDataSource(this);

        m_actionBar.setTitle(mThreadInfo.getTitle());
        m_actionBar.setHomeAction(new ActionBar.HomeAction(R.drawable.bt_bar_back_icon) {
            @Override
            public void performAction(TitleBarView view) {
                ((Activity) context).finish();
            }
        });
    }

    /**
     * All three ids must be positive. The post id and request id are kept so
     * mThreadPostInfoReceived can tell this reply apart and clear the list for it.
     */
    private void forceCheckPost(int barId, long threadId, long postId) {
        if (barId <= 0 || threadId <= 0 || postId	<= 0 ) return;
        mFullCheckPostId			= postId;
        GetPostInfoRequest postInfoRequest = new GetPostInfoRequest(barId, threadId, postId, true);
        mFullCheckRequestId	= postInfoRequest.getId();
        mThreadPostInfoReceived.addRequestId(mFullCheckRequestId);
        postInfoRequest.start();
    }

    /**
     * The argument only gates on a positive thread id. The need for a request is read from
     * mThreadInfo.
     */
    private void forceCheckThread(BTBarThreadInfo threadInfo) {
        if (threadInfo != null && threadInfo.getThreadId() > 0) {
            if (mThreadInfo.isNeedRequestFromServer()) {
                long threadId = threadInfo.getThreadId();
                GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(true, threadId);
                getThreadInfoRequest.start();
            }
        }
    }

    final void setHeaderVisibility(int visibility) {
        if (null != mHeader) {
            mHeader.setVisibility(visibility);
        }
    }

    /**
     * Removes only the first post with that id.
     */
    final void deletePost(long postId) {
        if (mPostInfoList != null) {
            for (int index = 0; index < mPostInfoList.size(); index++) {
                if (mPostInfoList.get(index).getPostId() == postId) {
                    mPostInfoList.remove(index);

                    break;
                }
            }

        }
    }

    final void addPost(long postId) {
        if (mPostInfoList == null) {
            mPostInfoList = new ArrayList<BTBarPostInfo>();
        }

        BTBarPostInfo postToInsert = new BTBarPostInfo(postId);
        mPostInfoList.add(postToInsert);
    }

    /**
     * The cursor lies 11 below mBackwardIndex, clamped at 0. Example: with mBackwardIndex 25 the
     * cursor is 14, which yields floors 15 to 24 with a page of 10. An empty list always gives 0.
     */
    private int getLoadBackwardIndex() {
        int index = 0;
        if (null != mPostInfoList && mPostInfoList.size() > 0) {
            int newIndex = mBackwardIndex - 10 - 1;
            index = newIndex >= 0 ? newIndex : 0;
        }

        return index;
    }

    /**
     * The cursor equals the floor number of the last loaded post. Because cursors are 0-based,
     * this is the next floor after it.
     */
    private int getLoadForwardIndex() {
        int index = 0;
        if (null != mPostInfoList && mPostInfoList.size() > 0) {
            int newIndex = mPostInfoList.get(mPostInfoList.size() - 1).getFloorNum() + 0;
            index = newIndex >= 0 ? newIndex : 0;
        }

        return index;
    }

    /**
     * Assumes mPostInfoList is in ascending floor order.
     */
    private boolean isPostFloorInCurrentPosts(int floorNum) {
        if (null != mPostInfoList && mPostInfoList.size() > 0 && mPostInfoList.get(0).getFloorNum() <= floorNum &&
            mPostInfoList.get(mPostInfoList.size() - 1).getFloorNum() >= floorNum) {
            return true;
        }
        return false;
    }

    /**
     * Returns the list position, headers included, of the first post at or past the floor, or -1
     * when none is loaded.
     */
    final int getPositionForFloorNum(int floorNum) {
        int index = 0;
        boolean found = false;
        if (null != mPostInfoList) {
            for (BTBarPostInfo postInfo : mPostInfoList) {
                if (postInfo.getFloorNum() >= floorNum) {
                    found = true;
                    break;
                }
                index++;
            }
            if (found) {
                return getItemIndexIncludingHeader(index);
            }
        }
        return -1;
    }

    @Override
    protected int getHostCount() {
        return ((BTBarPostsListHost) m_host).getCount();
    }

    /**
     * Forward loads continue from the last loaded floor and backward loads fetch pages of 10; any
     * other type starts again at cursor 0. A size of -1 is passed for every type except BACKWARD.
     * The type, cursor and size are kept in the *Temp fields because the reply handlers read them
     * later.
     */
    @Override
    protected void load(LoadType type) {
        int cursorStart = 0;
        mLoadSizeTemp = -1;
        if (type == LoadType.FORWARD) {
            mLoadingForwardStatus = REQUESTING;
            mLoadForwardView.showLoading();
            cursorStart = getLoadForwardIndex();
        } else if (type == LoadType.BACKWARD) {
            mLoadingBackwardStatus = REQUESTING;
            mLoadBackwardView.showLoading();
            cursorStart = getLoadBackwardIndex();
            mLoadSizeTemp = 10;
        } else {
            mLoadingForwardStatus = REQUESTING;
            cursorStart = 0;
        }
        mCursorStartTemp = cursorStart >= 0 ? cursorStart : 0;
        mLoadTypeTemp = type;
        // With the banner header shown and no cached bar info, the post-list request is put off
        // until the bar info arrives. mLoadRequestId lets mBarInfoReceived tell this reply apart
        // from others.
        if (null == mDBBarInfo && mThreadInfo.getBarId() > 0 && mSource == BarConst.Source.SOURCE_SHOW_THREAD_BANNER) {
            GetBarInfoRequest barInfoRequest = new GetBarInfoRequest(mThreadInfo.getBarId());
            mLoadRequestId = barInfoRequest.getId();
            barInfoRequest.start();
            return;
        }
        GetThreadPostListRequest getReq = new GetThreadPostListRequest(mThreadInfo.getThreadId(), mCursorStartTemp,
                mLoadSizeTemp);
        mThreadPostIdListReceived.addRequestId(getReq.getId());
        getReq.start();
        return;
    }

    /**
     * The floor must lie in 1..total floors, or nothing happens. A floor that is already loaded is
     * only scrolled to. Otherwise a JUMP_TO load starts three floors above the target. Example:
     * floor 10 gives cursor 6, so floors 7 onward are loaded.
     */
    final void jumpToFloor(int floorNum) {
        if (floorNum > mThreadInfo.getTotalFloorNum() || floorNum <= 0) {
            return;
        }
        if (isPostFloorInCurrentPosts(floorNum)) {
            int index = getPositionForFloorNum(floorNum);
            m_view.setSelection(index);
            updatePostCountText(floorNum);
        } else {
            _displayOp("", false);
            int newIndex = floorNum - 1 - 3;
            int cursorStart = newIndex >= 0 ? newIndex : 0;
            mCursorStartTemp = cursorStart;
            mLoadingForwardStatus = REQUESTING;
            mLoadTypeTemp = JUMP_TO;
            mJumpFloorNumTemp = floorNum;
            GetThreadPostListRequest getReq = new GetThreadPostListRequest(mThreadInfo.getThreadId(),
                    cursorStart, -1);
            mThreadPostIdListReceived.addRequestId(getReq.getId());
            getReq.start();
        }
    }

    @Override
    protected String getErrorMsg(boolean isForward) {
        return isForward ? ResourceUtils.getString(R.string.bt_bar_load_posts_failure) : ResourceUtils
                .getString(R.string.bt_bar_load_more_posts_failure);
    }

    /**
     * Position updates are held back while the seek indicator is shown or a jump is pending, so
     * they do not overwrite the jump target.
     */
    @Override
    protected void onScrollItem(int position) {
        if (mSeekBarIndicateTextView.getVisibility() != View.VISIBLE) {
            if (mLoadTypeTemp != JUMP_TO || mLoadingForwardStatus != REQUESTING) {
                int index = getItemIndexExcludeHeader(position);
                if (mPostInfoList != null && mPostInfoList.size() > index) {
                    BTBarPostInfo postInfo = mPostInfoList.get(index);
                    int floor = postInfo.getPostIndex();
                    updatePostCountText(floor);
                    updateSeekBarPosition(floor);
                }
            }
        }
    }

    /**
     * Header rows are removed. When the first post is the first floor and more posts follow, one
     * more row is skipped. Example: 1 header and position 3 give index 1.
     */
    private int getItemIndexExcludeHeader(int itemIndex) {
        int index = itemIndex - m_view.getHeaderViewsCount();
        if (mPostInfoList != null && mPostInfoList.size() > 1 && mPostInfoList.get(0).isFirstFloor() && index > 0) {
            --index;
        }
        return index < 0 ? 0 : index;
    }

    /**
     * The inverse shift: 1 header and index 1 give position 3.
     */
    private int getItemIndexIncludingHeader(int itemIndex) {
        int index	= itemIndex + (m_view == null ? 0	: m_view.getHeaderViewsCount());
        
        if (mPostInfoList != null			     &&
            mPostInfoList.size() > 1		     &&
            mPostInfoList.get(0).isFirstFloor()  &&
            itemIndex > 0) {
                ++index;
        }
        
        return index;
    }

    /**
     * mCurrentFloorNum set here is what onDestroy saves as the last read floor.
     */
    final void updatePostCountText(int currentFloor) {
        mCurrentFloorNum = currentFloor;
        String totalText = mThreadInfo.getTotalFloorHumanReadable();
        mPostCountText.setText(Html.fromHtml(ResourceUtils.getFormattedString(R.string.bt_bar_post_count_of_total,
                currentFloor, totalText)));
    }

    final void updateJumpCountText(int currentFloor) {

        int total = mThreadInfo.getTotalFloorNum();
        mSeekBarIndicateTextView.setText(Html.fromHtml(ResourceUtils.getFormattedString(R.string.bt_bar_post_jump_count_of_total,
                currentFloor, total)));
    }

    @Override
    protected View getBottomView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_bottom_layout, parent, false);

        mFooterView = (RelativeLayout) view.findViewById(R.id.bar_post_footer);
        mLikeButton = (Button) mFooterView.findViewById(R.id.bar_post_liked);
        mLikeImageView = (ImageView) mFooterView.findViewById(R.id.bt_bar_like_button_left_image);
        mCommentButton = (Button) mFooterView.findViewById(R.id.bar_post_comment);
        mCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarOverallOtto.getInstance().fire.showKeyboard();
            }
        });

        ImageButton shareButton = (ImageButton) mFooterView.findViewById(R.id.bar_post_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                BarOverallOtto.getInstance().fire.notifyShareThread(mThreadInfo.getBarId(), mThreadInfo.getThreadId());
            }
        });

        mPostCountText = (TextView) mFooterView.findViewById(R.id.bar_post_count);
        mPostCountText.setText("");
        mPostCountText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mFooterView.getVisibility() == View.VISIBLE) {
                    m_view.setListOverlayVisibility(View.VISIBLE);
                    if (mSeekBar.getVisibility() == View.VISIBLE) {
                        mSeekBar.setVisibility(View.GONE);
                    } else {
                        updateSeekBarPosition(mCurrentFloorNum);
                        mSeekBar.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        mCommentLayout = (RelativeLayout) view.findViewById(R.id.bar_comment_edit);
        mCommentLayout.setVisibility(View.GONE);
        mCommentEditText = (BTEmojiEditText) view.findViewById(R.id.bar_comment_content);

        ImageButton sendCommentBtn = (ImageButton) view.findViewById(R.id.bar_comment_btn_send);

        sendCommentBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty text is ignored. The comment is sent as floor total+1, and the total is
                // raised locally once the request has started, ahead of any reply.
                if (mCommentEditText != null && !mCommentEditText.getText().toString().equals("")) {

                    CreateCommentToThreadRequest request = new CreateCommentToThreadRequest(mThreadInfo.getBarId(),
                            mThreadInfo.getThreadId(), mCommentClick.threadFloorId, mCommentEditText.getText()
                                    .toString(), null, mThreadInfo.getTotalFloorNum() + 1);
                    
                    BarOverallOtto.getInstance().fire.requestPostThread(
                    		mThreadInfo.getBarId(), mThreadInfo.getThreadId(), mThreadInfo.getTotalFloorNum(), Defs.DATA_SIZE_MAX, request.getId());
                    BarOverallOtto.getInstance().fire.requestComment(request.getId());

                    request.start();

                    mThreadInfo.incrTotalFloorNum(1);
                    mCommentEditText.setText("");
                }

                // Runs whether or not anything was sent.
                hideKeyboard();
            }
        });

        return view;
    }

    @Override
    protected View getListOverlayView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_seekbar_layout, parent, false);
        mSeekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        mSeekBarIndicateTextView = (TextView) view.findViewById(R.id.seek_bar_indicate);
        // Seek resolution is 1000 steps, whatever the floor count.
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                if (mSeekBarIndicateTextView.getVisibility() != View.VISIBLE) {
                    mSeekBarIndicateTextView.setVisibility(View.VISIBLE);
                }
                updateJumpCountText(getSeekFloorNum(progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
                if (mSeekBarIndicateTextView.getVisibility() != View.GONE) {
                    mSeekBarIndicateTextView.setVisibility(View.GONE);
                }

                int progress = seekbar.getProgress();
                int total = mThreadInfo.getTotalFloorNum();
                int floorTo = 0;
                // At full progress the target is exactly the last floor.
                if (progress == seekbar.getMax()) {
                    floorTo = total;
                } else {
                    floorTo = getSeekFloorNum(progress);
                }
                jumpToFloor(floorTo);

                m_view.setListOverlayVisibility(View.GONE);
                mSeekBar.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * Maps seek progress 0..max onto floors 1..total. Example: with 201 floors and max 1000,
     * progress 500 gives 200*500/1000+1 = 101.
     */
    final int getSeekFloorNum(int progress) {
        int total = mThreadInfo.getTotalFloorNum();
        int floorTo = (total - 1) * progress / mSeekBar.getMax() + 1;
        return floorTo;
    }

    /**
     * The floor is clamped to 0..total and scaled to 0..max. Example: floor 50 of 200 gives 250 of
     * 1000. With 0 floors progress stays 0, which avoids dividing by zero.
     */
    private void updateSeekBarPosition(int currentFloorNum)
    {
        int total = mThreadInfo.getTotalFloorNum();
        if(currentFloorNum < 0) {
            currentFloorNum = 0;
        }

        if(currentFloorNum > total) {
            currentFloorNum = total;
        }

        int progress = 0;
        if(total > 0) {
            progress = currentFloorNum * mSeekBar.getMax() / total;
        }

        mSeekBar.setProgress(progress);
    }

    /**
     * mMemberInfoChanged serves update_admin, ban and kick. Every register here must be matched in
     * onFreeBBNotification with the same name, listener and bus.
     */
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        register("create_like", mCreateLikeReceived, EventBusType.DEFAULT);
        register("delete_like_received", mDeleteLikeReceived, EventBusType.DEFAULT);
        register("delete_comment_received", mDeleteCommentReceived, EventBusType.DEFAULT);
        register("update_admin_received", mMemberInfoChanged, EventBusType.DEFAULT);
        register("like_thread_clicked_success", mLikeThreadSuccess, EventBusType.DEFAULT);
        register("ban_received", mMemberInfoChanged, EventBusType.DEFAULT);
        register("delete_post_received", mDeletePostReceived, EventBusType.DEFAULT);
        register("delete_thread_received", mDeleteThreadReceived, EventBusType.DEFAULT);
        register("create_post_received", mCreatePostReceived, EventBusType.DEFAULT);
        register("mark_editor_request", mMarkEditorRequest, EventBusType.DEFAULT);
        register("mark_sticky_request", mMarkStickyRequest, EventBusType.DEFAULT);
        register("mark_full_sticky_request", mMarkFullStickyRequest, EventBusType.DEFAULT);
        register("kick_received", mMemberInfoChanged, EventBusType.DEFAULT);
        register("update_post_info_received", mUpdatePostInfoReceived, EventBusType.DEFAULT);
        register("user_info_list", mUserInfoListSubscriber, EventBusType.DEFAULT);
        register("bar_removed_detected", mBarIsRemovedDetected, EventBusType.DEFAULT);
        register("thread_removed_detected", mThreadRemovedDetected, EventBusType.DEFAULT);
        register("post_is_removed_detected", mPostRemovedDetected, EventBusType.DEFAULT);
        register("get_thread_post_list_received", mThreadPostIdListReceived, EventBusType.DEFAULT);
        register("get_thread_post_list_or_info_received", mThreadPostInfoReceived, EventBusType.DEFAULT);
        register("get_member_info_received", mMemberInfoReceived, EventBusType.DEFAULT);
        register("report_received", onReport, EventBusType.DEFAULT);
        register("bar_is_liked_received", mThreadIsLikedReceived, EventBusType.DEFAULT);
        register("update_thread_flag_received", mThreadFlagReceived, EventBusType.DEFAULT);
        register("get_bar_info_received", mBarInfoReceived, EventBusType.DEFAULT);
        register("get_threads_info_received", onGetThreadInfo, EventBusType.DEFAULT);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("create_like", mCreateLikeReceived, EventBusType.DEFAULT);
        unregister("delete_like_received", mDeleteLikeReceived, EventBusType.DEFAULT);
        unregister("delete_comment_received", mDeleteCommentReceived, EventBusType.DEFAULT);
        unregister("update_admin_received", mMemberInfoChanged, EventBusType.DEFAULT);
        unregister("like_thread_clicked_success", mLikeThreadSuccess, EventBusType.DEFAULT);
        unregister("ban_received", mMemberInfoChanged, EventBusType.DEFAULT);
        unregister("delete_post_received", mDeletePostReceived, EventBusType.DEFAULT);
        unregister("delete_thread_received", mDeleteThreadReceived, EventBusType.DEFAULT);
        unregister("create_post_received", mCreatePostReceived, EventBusType.DEFAULT);
        unregister("mark_editor_request", mMarkEditorRequest, EventBusType.DEFAULT);
        unregister("mark_sticky_request", mMarkStickyRequest, EventBusType.DEFAULT);
        unregister("mark_full_sticky_request", mMarkFullStickyRequest, EventBusType.DEFAULT);
        unregister("kick_received", mMemberInfoChanged, EventBusType.DEFAULT);
        unregister("update_post_info_received", mUpdatePostInfoReceived, EventBusType.DEFAULT);
        unregister("user_info_list", mUserInfoListSubscriber, EventBusType.DEFAULT);
        unregister("bar_removed_detected", mBarIsRemovedDetected, EventBusType.DEFAULT);
        unregister("thread_removed_detected", mThreadRemovedDetected, EventBusType.DEFAULT);
        unregister("post_is_removed_detected", mPostRemovedDetected, EventBusType.DEFAULT);
        unregister("get_thread_post_list_received", mThreadPostIdListReceived, EventBusType.DEFAULT);
        unregister("get_thread_post_list_or_info_received", mThreadPostInfoReceived, EventBusType.DEFAULT);
        unregister("get_member_info_received", mMemberInfoReceived, EventBusType.DEFAULT);
        unregister("report_received", onReport, EventBusType.DEFAULT);
        unregister("bar_is_liked_received", mThreadIsLikedReceived, EventBusType.DEFAULT);
        unregister("update_thread_flag_received", mThreadFlagReceived, EventBusType.DEFAULT);
        unregister("get_bar_info_received", mBarInfoReceived, EventBusType.DEFAULT);
        unregister("get_threads_info_received", onGetThreadInfo, EventBusType.DEFAULT);
    }

    @Override
    public void onShowView()
    {
        // These two are tied to visibility and are removed again in onHideView. The rest follow
        // onInstallBBNotification and onFreeBBNotification.
        NotificationCenter.getInstance().addObserver("new_comment", mNewCommentClicked);
        register("create_comment", mCreateCommentReceived, EventBusType.DEFAULT);

        if(mActionDelegate != null) {
            mActionDelegate.register();
        }

        Intent intent = getActivity().getIntent();
        if(intent != null) {
            // 1 re-asks the thread info when needed. 2 re-fetches the single post named by the
            // post_id extra, which must be positive.
            switch(mForceCheck) {
                case 1: {
                    forceCheckThread(mThreadInfo);
                    break;
                }
                case 2: {
                    long postId = intent.getLongExtra("post_id", 0);
                    if(postId > 0) {
                        forceCheckPost(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), postId);
                    }
                    break;
                }
            }
            mForceCheck = 0;
        }

        // The thread info is reloaded before the counts and like state are drawn from it.
        mThreadInfo.forceReload();

        updateLikeCommentCount();

        boolean isLiked = mThreadInfo.getLiked() == DBBarThreadInfo.LIKED ? true	: false;
                
        updateLikeButtonUI(isLiked ^ BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId()),
                BTBarSessionManager.getInstance().getThreadLocalLikeCount(
                        mThreadInfo.getThreadId(), isLiked, mThreadInfo.getLikeCount()),
                false);

        super.onShowView();
    }

    /**
     * post_floor defaults to 1, and 1 means "use the last read floor". Anything above 1 jumps
     * there; otherwise a forward load starts after a 500 delay.
     */
    @Override
    protected void onShowViewFirstTime() {
        super.onShowViewFirstTime();

        int floorNum = getActivity().getIntent().getIntExtra("post_floor", 1);
        if (floorNum == 1) {
            floorNum = mThreadInfo.getLastReadFloorNum();
        }
        if (floorNum > 1) {
            jumpToFloor(floorNum);
        } else {
            MainLoop.getInstance().postDelayed(new Runnable() {

                @Override
                public void run() {
                    m_view.performLoadForward();
                }
            }, 500);
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();
        NotificationCenter.getInstance().removeObserver("new_comment", mNewCommentClicked);
        unregister("create_comment", mCreateCommentReceived, EventBusType.DEFAULT);
        if(mActionDelegate != null) {
            mActionDelegate.unregister();
        }
        mThreadInfo.setLastReadJustNow();
    }

    /**
     * Touch rule: while the comment bar is open, a down outside it is consumed here and the
     * keyboard is hidden after a post. While the seek bar is open, a down outside both the seek
     * bar and the footer hides it but is still passed on. getActionMasked() == 0 is
     * MotionEvent.ACTION_DOWN.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        boolean result = true;
        if(mCommentLayout.getVisibility() != View.VISIBLE) {
            if(mSeekBar.getVisibility() != View.VISIBLE) {
                return super.dispatchTouchEvent(event);
            } else {
                if(event.getActionMasked() == 0) {
                    float fx = event.getRawX();
                    float fy = event.getRawY();
                    int[] locations = new int[2];
                    mSeekBar.getLocationOnScreen(locations);
                    int seekBarLeft = locations[0];
                    int seekBarTop = locations[1];
                    boolean isInSeekBar = fx > (float)seekBarLeft && fx < (float)(seekBarLeft + mSeekBar.getWidth()) && fy > (float)seekBarTop && fy < (float)(seekBarTop + mSeekBar.getHeight());
                    int[] seekLocations = new int[2];
                    mFooterView.getLocationOnScreen(seekLocations);
                    int footerLeft = seekLocations[0];
                    int footerTop = seekLocations[1];
                    boolean isInFooterView = fx > (float)footerLeft && fx < (float)(footerLeft + mFooterView.getWidth()) && fy > (float)footerTop && fy < (float)(footerTop + mFooterView.getHeight());
                    if(!isInSeekBar && !isInFooterView) {
                        mSeekBar.setVisibility(View.GONE);
                    }
                }
            }
        } else if(event.getActionMasked() == 0)
        {
            int locations[] = new int[2];
            mCommentLayout.getLocationOnScreen(locations);
            int commentLeft = locations[0];
            int commentTop = locations[1];
            if(event.getRawX() < (float)commentLeft || event.getRawX() > (float)(commentLeft + mCommentLayout.getWidth()) || event.getRawY() < (float)commentTop || event.getRawY() > (float)(commentTop + mCommentLayout.getHeight())) {
                // Posted so the hide runs after this dispatch returns.
                mCommentLayout.post(new Runnable() {
                    public void run() {
                        hideKeyboard();
                    }
                });
                // a touch outside the comment box is consumed here
                return result;
            }
        }
        result = super.dispatchTouchEvent(event);
        return result;
    }

    /**
     * The layout switch happens now; the IME is asked for 50 later.
     */
    final void showKeyboard()
    {
        MainLoop.getInstance().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtil.showIMEKeyboard(mCommentEditText);
            }
        }, 50);
        onShowKeyboard();
    }

    public void hideKeyboard()
    {
        KeyboardUtil.hideKeyboard(mCommentEditText);
        onHideKeyboard();
    }

    /**
     * toggled picks the liked icon. The bounce runs only when doAnim is set and the icon is liked.
     */
    final void updateLikeButtonUI(boolean toggled, int likeCount, boolean doAnim) {


        if (toggled) {
            mLikeImageView.setImageResource(R.drawable.tab_bar_like_icon_selected);
            
            if (doAnim) {
                Animation bounce = AnimationUtils.loadAnimation(getContext(), R.anim.like_bounce);
                mLikeImageView.startAnimation(bounce);
            }
        } else {
            mLikeImageView.setImageResource(R.drawable.tab_bar_like_icon);
        }

        mLikeButton.setText(LocaleUtil.formatNumber(likeCount));
    }

    /**
     * The comment button shows the total floor text, not getCommentCount().
     */
    final void updateLikeCommentCount() {
        if (mThreadInfo != null) {
            BTBarSessionManager.getInstance().getThreadLocalLikeCount(
                    mThreadInfo.getThreadId(), mThreadInfo.getLiked() == DBBarThreadInfo.LIKED,
                    mThreadInfo.getLikeCount());
            mCommentButton.setText(mThreadInfo.getTotalFloorHumanReadable());
        }
    }

    /**
     * Only users whose member info the cache still lacks are requested. When the set is null or
     * empty, or everything is cached, the load finishes at once. Every path therefore ends either
     * in finishedRequestsUpdateUI or in a member request whose reply handler can finish it.
     */
    final void requestMemberInfo(final HashSet<Integer> userFullIdList) {

        if (null != userFullIdList && userFullIdList.size() > 0) {
            int barId			= mThreadInfo.getBarId();
        	
        	HashSet<Integer> newList		= BTBarCache.getInstance().batchCheckMemberInfo(barId, userFullIdList);
        				
            if (newList.size() > 0) {

                GetMemberInfoRequest memberInfoReq =  new GetMemberInfoRequest(mThreadInfo.getBarId(), newList);
                mMemberInfoReceived.addRequestId(memberInfoReq.getId());
                memberInfoReq.start();
            } else {
                finishedRequestsUpdateUI(mLoadTypeTemp);
            }
        } else {
            finishedRequestsUpdateUI(mLoadTypeTemp);
        }
    }

    /**
     * Final step of every load chain. It can be reached from onEventBackground subscribers as well
     * as from main-loop posts, so each touch of m_view or m_host below goes through MainLoop.post
     * rather than running inline. The load type is the one stored in mLoadTypeTemp when the load
     * started, and mServerPostIdListTemp holds the ids of the page that just arrived.
     */
    final void finishedRequestsUpdateUI(final LoadType loadType) {
        List<Long> postIds = mServerPostIdListTemp;

        if (loadType == LoadType.BACKWARD) {

            // mBackwardIndex moves down by one page of 10 for each backward load, in step with
            // getLoadBackwardIndex.
            mBackwardIndex = mBackwardIndex - 10;
            // The floor on screen is captured before the prepend, so the list can scroll back to
            // it afterwards.
            final int current = mCurrentFloorNum;
            // A backward load that started at cursor 0 has reached floor 1, so no more backward
            // loading is offered.
            if (mCursorStartTemp <= 0) {
                mLoadingBackwardStatus = END;
                MainLoop.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        m_view.setLoadBackwardIcon(false);

                    }
                });
            } else {
                mLoadingBackwardStatus = NORMAL;
            }

            if (null != postIds) {
                final ArrayList<BTBarPostInfo> newArrayList = new ArrayList<BTBarPostInfo>(
                        postIds.size());

                // Only ids smaller than the oldest loaded post id are prepended, and the loop
                // stops at the first one that is not. This relies on the page being in ascending
                // id order. With an empty list the bound is 0.
                long oldestLocalFloorId = mPostInfoList.size() > 0 ? mPostInfoList.get(0).getPostId() : 0;
                for (long postId : postIds) {
                    if (postId < oldestLocalFloorId ) {
                        newArrayList.add(new BTBarPostInfo(postId));
                    } else {
                        break;
                    }
                }
                MainLoop.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        m_host.prepend(newArrayList);

                    }
                });
            }

            onFinishLoading(mLoadingBackwardStatus, loadType);

            MainLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    m_view.resetScrollPositionAfterLoading(
                            getPositionForFloorNum(current));

                }
            });

        } else {
            if (null != postIds) {
                mLoadingForwardStatus = NORMAL;

                final List<BTBarPostInfo> newArr = new ArrayList<BTBarPostInfo>(postIds.size());
                for (int index = 0; index < postIds.size(); index++) {
                    long postId = postIds.get(index);
                    newArr.add(new BTBarPostInfo(postId));
                }

                // After a jump or reload the backward cursor is pinned to the first floor of the
                // new page.
                if (isJumpOrReload(loadType) && newArr.size() > 0) {
                    mBackwardIndex = newArr.get(0).getFloorNum();
                }

                MainLoop.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isJumpOrReload(loadType)) {
                            m_host.renew(newArr);
                        } else {
                            m_host.append(newArr);
                        }
                    }
                });

                // A reload whose first post is not floor 1, or that returned nothing, treats the
                // thread as gone. It clears the thread's last update time, asks for the thread
                // info again, and posts thread_removed_detected for this thread. That event
                // reaches mThreadRemovedDetected, which calls onThreadRemoved.
                if (mLoadTypeTemp == RELOAD && (newArr.size() <= 0 || newArr.get(0).getPostIndex() != 1)) {

                    BTBarSessionManager.getInstance().putThreadLastUpdateTime(Arrays.asList(mThreadInfo.getThreadId()), 0);
                    GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(GetThreadInfoRequest
                            .buildRequest(Arrays.asList(mThreadInfo.getThreadId())));
                    getThreadInfoRequest.start();

                    NotificationCenter.post("thread_removed_detected",
                            new IDEvent(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), -1L), EventBusType.DEFAULT);
                }
            } else {
            	if (isJumpOrReload(loadType)) {
            		mLoadingForwardStatus = END;
            		if(mPostInfoList.size() > 0){
            			mBackwardIndex = mPostInfoList.get(0).getFloorNum();
            		}
            	} else {
            		mLoadingForwardStatus = END;
            	}
            }

            // Overrides the status set above: a page with no newly stored posts ends forward
            // loading.
            if (mCursorNewReceived < 0) {
                mLoadingForwardStatus = END;
            }

            if (loadType == RELOAD) {
                mLoadingBackwardStatus = END;
                MainLoop.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        m_view.setLoadBackwardIcon(false);

                    }
                });
            }

            onFinishLoading(mLoadingForwardStatus, loadType);

            // After a jump, backward loading is offered only if the page did not start at floor 1.
            // The list is then put at position 1.
            if (loadType == JUMP_TO) {
                if (mCursorStartTemp > 0) {
                    mLoadingBackwardStatus = NORMAL;
                    MainLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            m_view.setLoadBackwardIcon(true);

                        }
                    });
                } else {
                    mLoadingBackwardStatus = END;
                    MainLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            m_view.setLoadBackwardIcon(false);

                        }
                    });
                }
                MainLoop.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        m_view.setSelection(1);

                    }
                });
            }

        }
    }

    final boolean isJumpOrReload(LoadType loadType) {
        return loadType == RELOAD || loadType == JUMP_TO;
    }

    /**
     * Builds a new list each call, and an empty one when there are no posts.
     */
    @Override
    public List<ObjectId> getBarThreadPostIdList() {
        ArrayList<ObjectId> objIdList = null;
        if (null == mPostInfoList) {
            objIdList = new ArrayList<ObjectId>(0);
        } else {
            objIdList = new ArrayList<ObjectId>(mPostInfoList.size());
            for (int index = 0; index < mPostInfoList.size(); index++) {
                BTBarPostInfo postInfo = mPostInfoList.get(index);
                ObjectId postObjectId = new ObjectId(postInfo.getBarId(), postInfo.getThreadId(),
                        postInfo.getPostId());

                objIdList.add(postObjectId);
            }
        }

        return objIdList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mActionDelegate != null) {
            mActionDelegate.onDestory();
            mActionDelegate = null;
        }

        // The last read floor is only saved once a floor has been shown.
        if(mCurrentFloorNum > 0) {
            mThreadInfo.setLastReadFloorNum(mCurrentFloorNum);
        }
    }

    /**
     * While typing, the comment bar replaces the footer and the seek bar is closed.
     */
    @Override
    protected void onShowKeyboard()
    {
        super.onShowKeyboard();
        mCommentLayout.setVisibility(View.VISIBLE);
        mFooterView.setVisibility(View.GONE);
        mSeekBar.setVisibility(View.GONE);
    }

    @Override
    protected void onHideKeyboard()
    {
        super.onHideKeyboard();
        mCommentLayout.setVisibility(View.GONE);
        mFooterView.setVisibility(View.VISIBLE);
    }
}
