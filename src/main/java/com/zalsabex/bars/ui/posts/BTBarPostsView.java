/*
 * Shows the posts of one thread as a list that pages in both directions. It asks for pages of post
 * ids starting at a floor cursor. Member info for a set of user ids is then requested through
 * requestMemberInfo, which ends in finishedRequestsUpdateUI; that method turns the ids into post
 * entries and updates the list through tasks posted to MainLoop. The Temp fields carry a load's
 * type, cursor, size and jump target from the request to its reply, so only one load's parameters
 * are held at a time. A footer holds like, comment, share and a floor count, with a seek bar laid
 * over the list for choosing a floor; the comment box replaces the footer while the keyboard is
 * up. Most bus listeners live between onInstallBBNotification and onFreeBBNotification, the
 * comment ones only between onShowView and onHideView.
 */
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
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.model.RequestId;
import com.veltenex.util.ViewUtils;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.LocaleUtil;
import com.veltenex.loop.MainLoop;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.event.MainThreadListener;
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

/**
 * As the action delegate's data source, the view supplies getBarThreadPostIdList, built from
 * whatever posts are loaded at that moment.
 */
public class BTBarPostsView extends BTBarPRPullRefreshTwoWayLoadListView implements BTBarActionDelegate.ActionDelegateDataSource {
    /**
     * Posts in list order, lowest floor first; the range check in isPostFloorInCurrentPosts and
     * the backward filter in finishedRequestsUpdateUI both depend on that order. Entries made here
     * from an id alone come from addPost and finishedRequestsUpdateUI.
     */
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
    /**
     * Floor last passed to updatePostCountText; onDestroy stores it as the thread's last read
     * floor when it is positive.
     */
    private int mCurrentFloorNum;
    private View mHeader;
    private BTBarActionDelegate mActionDelegate;
    /**
     * Bar record read in the constructor for the banner header. While it is null on a banner
     * source with a known bar id, load sends a bar info request instead of a post list request.
     */
    DBBarInfo mDBBarInfo;
    Serializable mSource;
    /**
     * Id of the bar info request that load sends in place of a post list request.
     */
    RequestId mLoadRequestId;
    /**
     * Parameters of the latest load or jump, read again while its reply is handled; starting a new
     * load overwrites them.
     */
    BTBarPRPullRefreshTwoWayLoadListView.LoadType mLoadTypeTemp;
    int mLoadSizeTemp;
    int mCursorStartTemp;
    int mJumpFloorNumTemp;
    /**
     * A negative value makes finishedRequestsUpdateUI end forward loading, whatever the reply
     * held.
     */
    int mCursorNewReceived;
    /**
     * Post ids of the latest reply as read by finishedRequestsUpdateUI; null there means no ids
     * came back and the forward side is marked END.
     */
    List<Long> mServerPostIdListTemp;
    /**
     * Copied from the intent's force_check extra in the constructor. On the next onShowView, 1
     * rechecks the thread and 2 rechecks the post named by the post_id extra; after that it is
     * reset to 0, so the check runs once.
     */
    private int mForceCheck = 0;
    SeekBar mSeekBar;
    TextView mSeekBarIndicateTextView;
    EditText mCommentEditText;
    NewCommentClick mCommentClick;
    RequestId mStickyRequestId;
    RequestId mFullStickyRequestId;
    /**
     * Request id and post id of the last forceCheckPost call, kept for handling its reply.
     */
    RequestId mFullCheckRequestId;
    long mFullCheckPostId;
    HashSet<Long>              mUserFullIdList;
    /**
     * The constructor adds the id of its thread info request to this subscriber when the database
     * has no record of the thread.
     */
    BTBarEventUISubscriber onGetThreadInfo = new ThreadInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    /**
     * Each timer runs from a like, unlike or comment removal until its reply arrives; when it runs
     * out first, its runnable tells the user.
     */
    SubmitTimer mLikeTimer = new SubmitTimer(10000, new LikeTimeoutTask(this));
    SubmitTimer mDeleteLikeTimer = new SubmitTimer(10000, new DeleteLikeTimeoutTask(this));
    SubmitTimer mDeleteCommentTimer = new SubmitTimer(10000, new DeleteCommentTimeoutTask(this));
    /**
     * Floor from which the next backward page is counted. At -1 with a non-empty list,
     * getLoadBackwardIndex gives -12, which is clamped to cursor 0.
     */
    private int mBackwardIndex = -1;
    /**
     * Each listener and subscriber below is bound to a bus event name in onInstallBBNotification
     * or onShowView. Several of them receive request ids through addRequestId just before the
     * matching request starts.
     */
    private MainThreadListener mCreateLikeReceived = new CreateLikeListener(this);
    private MainThreadListener mDeleteLikeReceived = new DeleteLikeListener(this);
    BTBarEventFreeSubscriber mUserInfoListSubscriber = new UserInfoListSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    private BTBarEventFreeSubscriber mMemberInfoReceived = new MemberInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID);
    private BTBarEventUISubscriber mThreadIsLikedReceived = new ThreadIsLikedSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);
    private MainThreadListener onReport = new ReportListener(this);
    BTBarEventUISubscriber mCreateCommentReceived = new CreateCommentSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    private MainThreadListener mDeleteCommentReceived = new DeleteCommentListener(this);
    private MainThreadListener mDeleteThreadReceived = new DeleteThreadListener(this);
    BTBarEventUISubscriber mThreadFlagReceived = new ThreadFlagSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    private BTBarEventUISubscriber mBarInfoReceived = new BarInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);
    private BTBarEventUISubscriber mCreatePostReceived = new CreatePostSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);
    private BTBarEventUISubscriber mDeletePostReceived = new DeletePostSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);
    private BTBarEventFreeSubscriber mMemberInfoChanged = new MemberInfoChangedSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);
    BTBarEventFreeSubscriber mThreadPostIdListReceived = new PostIdListSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    BTBarEventFreeSubscriber mThreadPostInfoReceived = new PostInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID);
    private MainThreadListener mUpdatePostInfoReceived = new UpdatePostInfoListener(this);
    private MainThreadListener mBarIsRemovedDetected = new BarRemovedListener(this);
    private MainThreadListener mThreadRemovedDetected = new ThreadRemovedListener(this);
    private EventListener mPostRemovedDetected = new PostRemovedListener(this);
    private MainThreadListener mMarkEditorRequest = new MarkEditorListener(this);
    private MainThreadListener mMarkStickyRequest = new MarkStickyListener(this);
    private MainThreadListener mMarkFullStickyRequest = new MarkFullStickyListener(this);
    private MainThreadListener mNewCommentClicked = new NewCommentListener(this);
    private MainThreadListener mLikeThreadSuccess = new LikeThreadSuccessListener(this);

    /**
     * Uses bar id -1 when only the thread id is known.
     */
    public BTBarPostsView(Context context, long threadId, Serializable source) {
        this(context, -1, threadId, source);
    }

    public BTBarPostsView(Context context, int barId, long threadId, Serializable source) {
        super(context);
        mThreadInfo = new BTBarThreadInfo(barId, threadId);
        mPostInfoList = new ArrayList<BTBarPostInfo>();
        // Posts are drawn with no divider between rows.
        m_view.setDividerHeight(0);
        // A null source counts as SOURCE_THREAD, so mSource is never null after this line.
        mSource = source != null ? source : BarConst.Source.SOURCE_THREAD;
        // Only the banner source adds a header: the bar cover, which opens something on click, and
        // the bar name, filled from the local database when the bar is stored there.
        if (mSource.equals(BarConst.Source.SOURCE_SHOW_THREAD_BANNER)) {
            FrameLayout vcustomLayout = new FrameLayout(getContext());
            mHeader = LayoutInflater.from(getContext()).inflate(R.layout.bt_bar_post_header_layout, vcustomLayout);
            mCover = (BTBarCoverControl) mHeader.findViewById(R.id.bar_avatar);
            ViewUtils.setChildVisibility(mHeader, R.id.url_image, View.GONE);
            mCover.setCoverId(mThreadInfo.getBarCoverId());
            mCover.setOnClickListener(new CoverClickListener(this));
            mBarNameTextView = (TextView) mHeader.findViewById(R.id.bar_name);
            mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(mThreadInfo.getBarId());
            if (null != mDBBarInfo) {
                mBarNameTextView.setText(mDBBarInfo.getName());
            }

            // The FrameLayout is the view actually added, and it is selectable; mHeader is what
            // inflate returns for it, and setHeaderVisibility hides or shows that.
            m_view.addHeaderView(vcustomLayout, null, true);
            m_view.setHeaderDividersEnabled(false);
        }

        // Read now and acted on in onShowView, because the check requests need the view to be
        // shown with its listeners registered.
        mForceCheck = getActivity().getIntent().getIntExtra("force_check", 0);

        // Thread info is fetched only when the thread is not yet stored. Its request id goes to
        // onGetThreadInfo before start so that the reply can be matched.
        if (DatabaseManager.getInstance().getBarThreadDao().get(threadId) == null) {
            GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(false, threadId);
            onGetThreadInfo.addRequestId(getThreadInfoRequest.getId());
            getThreadInfoRequest.start();
        }

        // Opening the view counts as reading the thread; onHideView stamps the time again.
        mThreadInfo.setLastReadJustNow();

        if (mThreadInfo.needRequestGetLikeStatus()) {
            ThreadIsLikedRequest request = new ThreadIsLikedRequest(mThreadInfo.getThreadId());
            request.start();
        }

        // mLikeButton and mCommentButton are assigned only in getBottomView, so these lines depend
        // on the base constructor having built the bottom view during super(context).
        mLikeButton.setOnClickListener(new LikeButtonClickListener(this));

        updateLikeCommentCount();

        // The host is attached before the action delegate is created, with the same list view.
        m_host = new BTBarPostsListHost(this);
        m_host.attach(m_view, this);

        mActionDelegate = new BTBarActionDelegate(this, mThreadInfo.getBarId(), mThreadInfo.getThreadId());
        mActionDelegate.setDataSource(this);

        m_actionBar.setTitle(mThreadInfo.getTitle());
        m_actionBar.setHomeAction(new HomeClickListener(this, context));
    }

    /**
     * Any non-positive id makes this a no-op. The reply is routed to mThreadPostInfoReceived
     * through the stored request id.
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
     * The argument must carry a positive thread id, but the decision to fetch is made on
     * mThreadInfo. The request id is not added to onGetThreadInfo.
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
     * Removes only the first entry with a matching id, and does nothing when the id is absent. The
     * list view is not refreshed here.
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

    /**
     * Appends an entry built from the id alone at the end of the list, which is the highest-floor
     * end.
     */
    final void addPost(long postId) {
        if (mPostInfoList == null) {
            mPostInfoList = new ArrayList<BTBarPostInfo>();
        }

        BTBarPostInfo postToInsert = new BTBarPostInfo(postId);
        mPostInfoList.add(postToInsert);
    }

    /**
     * Backward pages are counted 11 floors before mBackwardIndex, clamped to 0, and load pairs
     * this with a size of 10. For example, mBackwardIndex 25 gives cursor 14, and after the reply
     * finishedRequestsUpdateUI lowers mBackwardIndex to 15. An empty list always gives 0.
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
     * Forward paging continues from the last loaded post's floor number, so a last floor of 30
     * gives cursor 30. Negative floors and an empty list give 0.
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
     * True when the floor lies between the first and last loaded floors, inclusive. Gaps inside
     * that range still count as loaded.
     */
    private boolean isPostFloorInCurrentPosts(int floorNum) {
        if (null != mPostInfoList && mPostInfoList.size() > 0 && mPostInfoList.get(0).getFloorNum() <= floorNum &&
            mPostInfoList.get(mPostInfoList.size() - 1).getFloorNum() >= floorNum) {
            return true;
        }
        return false;
    }

    /**
     * Finds the first post whose floor is at or above the target and converts its index to a list
     * position that counts headers. It returns -1 when every loaded floor is lower or the list is
     * null.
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
        // On the banner source, with no bar record yet, the bar info is fetched first and no post
        // list request is sent here. The Temp fields keep the cursor, size and type already
        // computed.
        if (null == mDBBarInfo && mThreadInfo.getBarId() > 0 && mSource == BarConst.Source.SOURCE_SHOW_THREAD_BANNER) {
            GetBarInfoRequest barInfoRequest = new GetBarInfoRequest(mThreadInfo.getBarId());
            mLoadRequestId = barInfoRequest.getId();
            barInfoRequest.start();
            return;
        }
        GetThreadPostListRequest getReq = new GetThreadPostListRequest(mThreadInfo.getThreadId(), mCursorStartTemp,
                mLoadSizeTemp);
        // The request id is registered before start so that the reply to this particular request
        // reaches mThreadPostIdListReceived.
        mThreadPostIdListReceived.addRequestId(getReq.getId());
        getReq.start();
        return;
    }

    /**
     * Floors outside 1..total are ignored. A floor inside the loaded range only scrolls there and
     * updates the count.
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
            // Otherwise a fresh page of unlimited size is requested, with the cursor set 4 below
            // the floor and clamped at 0. Floor 20 gives cursor 16, and floor 3 gives 0. Because
            // the type is JUMP_TO, finishedRequestsUpdateUI selects mJumpFloorNumTemp once the
            // page is in.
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
     * Updates the floor count and the seek bar as the list scrolls. It does nothing while the seek
     * indicator is showing and while a jump request is still pending, so neither one is moved away
     * from the floor being chosen.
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
     * Turns a list position into a post index by taking off the header rows. It takes off one more
     * when there are at least two posts, the first is the first floor and the index is above 0.
     * With one header and position 3, the result is 3 - 1 - 1 = 1. Results below 0 become 0.
     */
    private int getItemIndexExcludeHeader(int itemIndex) {
        int index = itemIndex - m_view.getHeaderViewsCount();
        if (mPostInfoList != null && mPostInfoList.size() > 1 && mPostInfoList.get(0).isFirstFloor() && index > 0) {
            --index;
        }
        return index < 0 ? 0 : index;
    }

    /**
     * Does the reverse of getItemIndexExcludeHeader: index 1 with one header and a first-floor
     * post becomes 1 + 1 + 1 = 3. Index 0 gets no extra row.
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
     * This is the only place that sets mCurrentFloorNum, which onDestroy later saves. The footer
     * shows the total in human-readable form.
     */
    final void updatePostCountText(int currentFloor) {
        mCurrentFloorNum = currentFloor;
        String totalText = mThreadInfo.getTotalFloorHumanReadable();
        mPostCountText.setText(Html.fromHtml(ResourceUtils.getFormattedString(R.string.bt_bar_post_count_of_total,
                currentFloor, totalText)));
    }

    /**
     * The seek indicator shows the raw floor total, not the human-readable form the footer uses.
     */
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
        // The comment button does not open the editor itself. It posts new_comment carrying the
        // thread id and first post id, and mNewCommentClicked, registered only while the view is
        // shown, picks that up.
        mCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus2.getInstance().post("new_comment", new Event2(new NewCommentClick(
                        mThreadInfo.getThreadId(), mThreadInfo.getFirstPostId(), 0, 0)));
            }
        });

        ImageButton shareButton = (ImageButton) mFooterView.findViewById(R.id.bar_post_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                BTBarActionDelegate.showShareMenu(arg0, mThreadInfo);
            }
        });

        mPostCountText = (TextView) mFooterView.findViewById(R.id.bar_post_count);
        mPostCountText.setText("");
        mPostCountText.setOnClickListener(new PostCountClickListener(this));

        // The comment box starts hidden, and onShowKeyboard and onHideKeyboard switch it with the
        // footer.
        mCommentLayout = (RelativeLayout) view.findViewById(R.id.bar_comment_edit);
        mCommentLayout.setVisibility(View.GONE);
        mCommentEditText = (BTEmojiEditText) view.findViewById(R.id.bar_comment_content);

        ImageButton sendCommentBtn = (ImageButton) view.findViewById(R.id.bar_comment_btn_send);

        sendCommentBtn.setOnClickListener(new SendCommentClickListener(this));

        return view;
    }

    @Override
    protected View getListOverlayView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_seekbar_layout, parent, false);
        mSeekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        mSeekBarIndicateTextView = (TextView) view.findViewById(R.id.seek_bar_indicate);
        // A range of 1000 steps lets one drag cover threads with many floors; getSeekFloorNum and
        // updateSeekBarPosition scale against getMax.
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new FloorSeekBarListener(this));
        return view;
    }

    /**
     * Maps progress 0..max onto floors 1..total. With 201 floors and progress 500 the result is
     * 200 * 500 / 1000 + 1 = 101; progress 0 gives floor 1 and full progress gives the last floor.
     */
    final int getSeekFloorNum(int progress) {
        int total = mThreadInfo.getTotalFloorNum();
        int floorTo = (total - 1) * progress / mSeekBar.getMax() + 1;
        return floorTo;
    }

    /**
     * Clamps the floor to 0..total and scales it to the seek range. Floor 101 of 201 gives 101 *
     * 1000 / 201 = 502, which getSeekFloorNum maps back to 101. A total of 0 leaves the bar at 0.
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

    @Override
    public void onInstallBBNotification()
    {
        // Each entry here has a matching unregister in onFreeBBNotification with the same name,
        // listener and bus type, and both lists must change together. mMemberInfoChanged serves
        // the admin update, ban and kick events alike.
        super.onInstallBBNotification();
        register("create_like", mCreateLikeReceived, EventBusType.NETWORK_BUS);
        register("delete_like_received", mDeleteLikeReceived, EventBusType.NETWORK_BUS);
        register("delete_comment_received", mDeleteCommentReceived, EventBusType.NETWORK_BUS);
        register("update_admin_received", mMemberInfoChanged, EventBusType.NETWORK_BUS);
        register("like_thread_clicked_success", mLikeThreadSuccess, EventBusType.DEFAULT);
        register("ban_received", mMemberInfoChanged, EventBusType.NETWORK_BUS);
        register("delete_post_received", mDeletePostReceived, EventBusType.NETWORK_BUS);
        register("delete_thread_received", mDeleteThreadReceived, EventBusType.NETWORK_BUS);
        register("create_post_received", mCreatePostReceived, EventBusType.NETWORK_BUS);
        register("mark_editor_request", mMarkEditorRequest, EventBusType.DEFAULT);
        register("mark_sticky_request", mMarkStickyRequest, EventBusType.DEFAULT);
        register("mark_full_sticky_request", mMarkFullStickyRequest, EventBusType.DEFAULT);
        register("kick_received", mMemberInfoChanged, EventBusType.NETWORK_BUS);
        register("update_post_info_received", mUpdatePostInfoReceived, EventBusType.NETWORK_BUS);
        register("user_info_list", mUserInfoListSubscriber, EventBusType.NETWORK_BUS);
        register("bar_removed_detected", mBarIsRemovedDetected, EventBusType.DEFAULT);
        register("thread_removed_detected", mThreadRemovedDetected, EventBusType.DEFAULT);
        register("post_is_removed_detected", mPostRemovedDetected, EventBusType.DEFAULT);
        register("get_thread_post_list_received", mThreadPostIdListReceived, EventBusType.NETWORK_BUS);
        register("get_thread_post_list_or_info_received", mThreadPostInfoReceived, EventBusType.NETWORK_BUS);
        register("get_member_info_received", mMemberInfoReceived, EventBusType.NETWORK_BUS);
        register("report_received", onReport, EventBusType.NETWORK_BUS);
        register("bar_is_liked_received", mThreadIsLikedReceived, EventBusType.NETWORK_BUS);
        register("update_thread_flag_received", mThreadFlagReceived, EventBusType.NETWORK_BUS);
        register("get_bar_info_received", mBarInfoReceived, EventBusType.NETWORK_BUS);
        register("get_threads_info_received", onGetThreadInfo, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("create_like", mCreateLikeReceived, EventBusType.NETWORK_BUS);
        unregister("delete_like_received", mDeleteLikeReceived, EventBusType.NETWORK_BUS);
        unregister("delete_comment_received", mDeleteCommentReceived, EventBusType.NETWORK_BUS);
        unregister("update_admin_received", mMemberInfoChanged, EventBusType.NETWORK_BUS);
        unregister("like_thread_clicked_success", mLikeThreadSuccess, EventBusType.DEFAULT);
        unregister("ban_received", mMemberInfoChanged, EventBusType.NETWORK_BUS);
        unregister("delete_post_received", mDeletePostReceived, EventBusType.NETWORK_BUS);
        unregister("delete_thread_received", mDeleteThreadReceived, EventBusType.NETWORK_BUS);
        unregister("create_post_received", mCreatePostReceived, EventBusType.NETWORK_BUS);
        unregister("mark_editor_request", mMarkEditorRequest, EventBusType.DEFAULT);
        unregister("mark_sticky_request", mMarkStickyRequest, EventBusType.DEFAULT);
        unregister("mark_full_sticky_request", mMarkFullStickyRequest, EventBusType.DEFAULT);
        unregister("kick_received", mMemberInfoChanged, EventBusType.NETWORK_BUS);
        unregister("update_post_info_received", mUpdatePostInfoReceived, EventBusType.NETWORK_BUS);
        unregister("user_info_list", mUserInfoListSubscriber, EventBusType.NETWORK_BUS);
        unregister("bar_removed_detected", mBarIsRemovedDetected, EventBusType.DEFAULT);
        unregister("thread_removed_detected", mThreadRemovedDetected, EventBusType.DEFAULT);
        unregister("post_is_removed_detected", mPostRemovedDetected, EventBusType.DEFAULT);
        unregister("get_thread_post_list_received", mThreadPostIdListReceived, EventBusType.NETWORK_BUS);
        unregister("get_thread_post_list_or_info_received", mThreadPostInfoReceived, EventBusType.NETWORK_BUS);
        unregister("get_member_info_received", mMemberInfoReceived, EventBusType.NETWORK_BUS);
        unregister("report_received", onReport, EventBusType.NETWORK_BUS);
        unregister("bar_is_liked_received", mThreadIsLikedReceived, EventBusType.NETWORK_BUS);
        unregister("update_thread_flag_received", mThreadFlagReceived, EventBusType.NETWORK_BUS);
        unregister("get_bar_info_received", mBarInfoReceived, EventBusType.NETWORK_BUS);
        unregister("get_threads_info_received", onGetThreadInfo, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onShowView()
    {
        // The comment events are tied to visibility and are dropped again in onHideView.
        register("new_comment", mNewCommentClicked, EventBusType.DEFAULT);
        register("create_comment", mCreateCommentReceived, EventBusType.NETWORK_BUS);

        if(mActionDelegate != null) {
            mActionDelegate.register();
        }

        Intent intent = getActivity().getIntent();
        if(intent != null) {
            // The forced check runs on the first show after construction only, because mForceCheck
            // is zeroed right after. A force_check of 2 without a positive post_id does nothing.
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

        mThreadInfo.forceReload();

        updateLikeCommentCount();

        // The shown like state is the stored state flipped by any local toggle kept in the session
        // manager, and the count also comes from there. No animation is played, so no like timer
        // starts.
        boolean isLiked = mThreadInfo.getLiked() == DBBarThreadInfo.LIKED ? true	: false;
                
        updateLikeButtonUI(isLiked ^ BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId()),
                BTBarSessionManager.getInstance().getThreadLocalLikeCount(
                        mThreadInfo.getThreadId(), isLiked, mThreadInfo.getLikeCount()),
                false);

        // The base onShowView runs last, after the thread data has been reloaded.
        super.onShowView();
    }

    @Override
    protected void onShowViewFirstTime() {
        super.onShowViewFirstTime();

        // A post_floor extra of 1, or a missing one, falls back to the last read floor. Only
        // floors above 1 cause a jump; otherwise the first forward page loads after 500 ms.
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
                    load(LoadType.FORWARD);
                }
            }, 500);
        }
    }

    @Override
    public void onHideView() {
        // Undoes what onShowView registered and records the time of reading.
        super.onHideView();
        unregister("new_comment", mNewCommentClicked, EventBusType.DEFAULT);
        unregister("create_comment", mCreateCommentReceived, EventBusType.NETWORK_BUS);
        if(mActionDelegate != null) {
            mActionDelegate.unregister();
        }
        mThreadInfo.setLastReadJustNow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Code 0 is MotionEvent.ACTION_DOWN, so only the start of a touch is checked against the
        // view bounds.
        boolean result = true;
        // With the seek bar up, a press outside both the seek bar and the footer hides the seek
        // bar, and the touch is still passed on to the list.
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
                mCommentLayout.post(new HideKeyboardTask(this));
                // a touch outside the comment box is consumed here
                return result;
            }
        }
        result = super.dispatchTouchEvent(event);
        return result;
    }

    /**
     * The layout switch happens at once, while the keyboard itself is requested 50 ms later
     * through MainLoop.
     */
    final void showKeyboard()
    {
        MainLoop.getInstance().postDelayed(new ShowKeyboardTask(this), 50);
        onShowKeyboard();
    }

    public void hideKeyboard()
    {
        KeyboardUtil.hideKeyboard(mCommentEditText);
        onHideKeyboard();
    }

    /**
     * doAnim marks a change the user has just made: only then does the icon bounce.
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

        // The count is formatted for the current locale.
        mLikeButton.setText(LocaleUtil.formatNumber(likeCount));

        // A like or unlike the user has just made waits for its answer.
        if (doAnim) {
            (toggled ? mLikeTimer : mDeleteLikeTimer).start();
        }
    }

    /**
     * The comment button shows the thread's floor total in human-readable form.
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
     * batchCheckMemberInfo returns the ids this bar still needs from the server. When it returns
     * some, their info is requested and the request id goes to mMemberInfoReceived. When none are
     * needed, or the set is null or empty, the load finishes at once with the stored load type.
     */
    final void requestMemberInfo(final HashSet<Long> userFullIdList) {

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
     * Finishes a load with mServerPostIdListTemp. Status fields change at once, while list changes
     * and scrolling are posted to MainLoop in the order they must happen.
     */
    final void finishedRequestsUpdateUI(final LoadType loadType) {
        List<Long> postIds = mServerPostIdListTemp;

        if (loadType == LoadType.BACKWARD) {

            // A backward page moves the backward floor down by its size of 10. A cursor of 0 means
            // the page reached the thread start, so backward loading ends.
            mBackwardIndex = mBackwardIndex - 10;
            final int current = mCurrentFloorNum;
            if (mCursorStartTemp <= 0) {
                mLoadingBackwardStatus = END;
                MainLoop.getInstance().post(new BackwardEndTask(this));
            } else {
                mLoadingBackwardStatus = NORMAL;
            }

            if (null != postIds) {
                final ArrayList<BTBarPostInfo> newArrayList = new ArrayList<BTBarPostInfo>(
                        postIds.size());

                // Only ids below the oldest loaded post id are prepended, and the scan stops at
                // the first id that is not lower. This relies on ids rising with the floor: with
                // oldest id 500, a reply of 480, 490, 500, 510 prepends 480 and 490.
                long oldestLocalFloorId = mPostInfoList.size() > 0 ? mPostInfoList.get(0).getPostId() : 0;
                for (long postId : postIds) {
                    if (postId < oldestLocalFloorId ) {
                        newArrayList.add(new BTBarPostInfo(postId));
                    } else {
                        break;
                    }
                }
                MainLoop.getInstance().post(new PrependPostsTask(this, newArrayList));
            }

            onFinishLoading(mLoadingBackwardStatus, loadType);

            // Posted after PrependPostsTask so that the floor shown before the load is selected
            // again once the rows above it exist.
            MainLoop.getInstance().post(new SelectFloorTask(this, current));

        } else {
            if (null != postIds) {
                mLoadingForwardStatus = NORMAL;

                final List<BTBarPostInfo> newArr = new ArrayList<BTBarPostInfo>(postIds.size());
                for (int index = 0; index < postIds.size(); index++) {
                    long postId = postIds.get(index);
                    newArr.add(new BTBarPostInfo(postId));
                }

                // A jump or reload starts a new range, so backward paging restarts from the first
                // new post's floor.
                if (isJumpOrReload(loadType) && newArr.size() > 0) {
                    mBackwardIndex = newArr.get(0).getFloorNum();
                }

                MainLoop.getInstance().post(new AddPostsTask(this, loadType, newArr));

                // A reload whose first post is not floor 1, or that returned nothing, treats the
                // thread as gone. It clears the thread's last update time, asks for the thread
                // info again, and posts thread_removed_detected for this thread. That event
                // reaches mThreadRemovedDetected, which closes the view.
                if (mLoadTypeTemp == RELOAD && (newArr.size() <= 0 || newArr.get(0).getPostIndex() != 1)) {

                    BTBarSessionManager.getInstance().putThreadLastUpdateTime(Arrays.asList(mThreadInfo.getThreadId()), 0);
                    GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(GetThreadInfoRequest
                            .buildRequest(Arrays.asList(mThreadInfo.getThreadId())));
                    getThreadInfoRequest.start();

                    EventBus2.post("thread_removed_detected",
                            new IDEvent(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), -1L), EventBusType.DEFAULT);
                }
            } else {
            	// With no ids returned, forward loading ends. A jump or reload still resets the
            	// backward floor from the posts already in the list.
            	if (isJumpOrReload(loadType)) {
            		mLoadingForwardStatus = END;
            		if(mPostInfoList.size() > 0){
            			mBackwardIndex = mPostInfoList.get(0).getFloorNum();
            		}
            	} else {
            		mLoadingForwardStatus = END;
            	}
            }

            if (mCursorNewReceived < 0) {
                mLoadingForwardStatus = END;
            }

            // A reload starts at floor 1: nothing lies before it, and the pull gesture refreshes
            // again.
            if (loadType == RELOAD) {
                mLoadingBackwardStatus = END;
                MainLoop.getInstance().post(new EnablePullRefreshTask(this));
                MainLoop.getInstance().post(new RefreshCompleteTask(this));
                MainLoop.getInstance().post(new ResetPostCountTask(this));
            }

            onFinishLoading(mLoadingForwardStatus, loadType);

            // After a jump, backward loading is offered only if the page did not start at floor 1;
            // until then the pull gesture loads earlier floors instead of refreshing. The list is
            // then put at the jumped-to floor.
            if (loadType == JUMP_TO) {
                if (mCursorStartTemp > 0) {
                    mLoadingBackwardStatus = NORMAL;
                    MainLoop.getInstance().post(new DisablePullRefreshTask(this));
                } else {
                    mLoadingBackwardStatus = END;
                    MainLoop.getInstance().post(new BackwardEndTask(this));
                }
                MainLoop.getInstance().post(new SelectJumpedFloorTask(this));
            }

        }
    }

    /**
     * Both types replace the loaded range and do not extend it.
     */
    final boolean isJumpOrReload(LoadType loadType) {
        return loadType == RELOAD || loadType == JUMP_TO;
    }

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
        // The delegate is released and cleared so a second call does nothing with it. A positive
        // current floor becomes the last read floor for the next visit.
        super.onDestroy();
        if(mActionDelegate != null) {
            mActionDelegate.onDestory();
            mActionDelegate = null;
        }

        if(mCurrentFloorNum > 0) {
            mThreadInfo.setLastReadFloorNum(mCurrentFloorNum);
        }
    }

    /**
     * The seek bar is hidden while typing, and onHideKeyboard does not show it again.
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
