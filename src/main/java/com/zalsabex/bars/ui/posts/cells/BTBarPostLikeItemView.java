package com.zalsabex.bars.ui.posts.cells;

import bolts.Continuation;
import bolts.Task;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.zalsabex.bars.logic.event.PostLikeSuccessEvent;
import com.zalsabex.bars.logic.event.ThreadLikeListEvent;
import com.zalsabex.bars.logic.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.network.bar.GetThreadLikeListRequest;
import com.zalsabex.bars.ui.widgets.BTBarUserAvatarMiniControl;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.RequestId;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ViewProvider;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.StringUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Row under a post showing the like, reply and share buttons, the liked-by avatars and a summary
 * line. Both constructors build identical listeners and adapter; a change to one must be made in
 * the other.
 */
class BTBarPostLikeItemView extends LinearLayout
{
    TextView mLikeCountText;
    BTBarPostLikeInfo mBTBarPostLikeInfo;
    BBNoScrollListView mNoScrollView;
    private Button mLikeButton;
    private Button mReplyButton;
    private Button mShareButton;
    private ImageView mLikeImage;
    private View mBaseView;
    RequestId mUserInfoListRequestId;
    @Nullable
    ArrayList<BBUserInfo> likedUserInfoList;
    private BTBarEventFreeSubscriber onGetThreadLikeList;
    private EventListener mUserInfoListSubscriber;
    private MainThreadListener mLikeThreadSuccess;
    private ViewProvider mAdapter;

    public BTBarPostLikeItemView(final Context context) {
        super(context);
        this.onGetThreadLikeList = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
            @Override
            public void onNetworkEvent(final AckEvent ackEvent) {
                // Besides the request id, the reply must be for the thread currently bound. If
                // fetchUserInfoList starts a load, the update waits for that load's ack instead.
                if (ackEvent.isSuccess() && ackEvent instanceof ThreadLikeListEvent && ((ThreadLikeListEvent)ackEvent).threadId == mBTBarPostLikeInfo.getThreadId() && !fetchUserInfoList()) {
                    updateView();
                }
            }
        };
        this.mUserInfoListSubscriber = new MainThreadListener() {
            public void onEvent(final Event2 event2) {
                if (event2 instanceof AckEvent) {
                    final AckEvent ackEvent = (AckEvent)event2;
                    // mRequestId is null-checked before equals. Acks for any other request,
                    // including earlier loads of this view, are ignored.
                    if (ackEvent.isSuccess() && ackEvent.mRequestId != null && ackEvent.mRequestId.equals(BTBarPostLikeItemView.this.mUserInfoListRequestId)) {
                        updateView();
                    }
                }
            }
        };
        this.mLikeThreadSuccess = new MainThreadListener() {
            public void onEvent(final Event2 event2) {
                if (event2 instanceof PostLikeSuccessEvent && ((PostLikeSuccessEvent)event2).mThreadId == mBTBarPostLikeInfo.getThreadId()) {
                    // Passes true so the bounce animation plays; setData passes false, so binding
                    // never animates.
                    updateLikeButton(((PostLikeSuccessEvent)event2).mLikedByUser, true);
                    updateView();
                }
            }
        };
        this.mAdapter = new ViewProvider() {
            public int getCount() {
                int size;
                // A null list counts as zero avatars.
                if (BTBarPostLikeItemView.this.likedUserInfoList != null) {
                    size = BTBarPostLikeItemView.this.likedUserInfoList.size();
                }
                else {
                    size = 0;
                }
                return size;
            }
            
            public View getView(final int n) {
                final BTBarUserAvatarMiniControl btBarUserAvatarMiniControl = new BTBarUserAvatarMiniControl(BTBarPostLikeItemView.this.getContext());
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConfigLimits.limit10 * 3, ConfigLimits.limit10 * 3);
                layoutParams.setMargins(0, 0, ConfigLimits.rightMargin, 0);
                btBarUserAvatarMiniControl.setLayoutParams(layoutParams);
                // Bounds-checked so a shorter list yields a blank avatar instead of an
                // IndexOutOfBoundsException.
                if (BTBarPostLikeItemView.this.likedUserInfoList != null && BTBarPostLikeItemView.this.likedUserInfoList.size() > n) {
                    btBarUserAvatarMiniControl.setUserInfoWithoutFetchServer(BTBarPostLikeItemView.this.likedUserInfoList.get(n));
                }
                return btBarUserAvatarMiniControl;
            }
        };
        this.initView(context);
    }
    
    public BTBarPostLikeItemView(final Context context, final AttributeSet set) {
        super(context, set);
        // Same subscriber as in the single-argument constructor.
        this.onGetThreadLikeList = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
            @Override
            public void onNetworkEvent(final AckEvent ackEvent) {
                if (ackEvent.isSuccess() && ackEvent instanceof ThreadLikeListEvent && ((ThreadLikeListEvent)ackEvent).threadId == mBTBarPostLikeInfo.getThreadId() && !fetchUserInfoList()) {
                    updateView();
                }
            }
        };
        this.mUserInfoListSubscriber = new MainThreadListener() {
            public void onEvent(final Event2 event2) {
                if (event2 instanceof AckEvent) {
                    final AckEvent ackEvent = (AckEvent)event2;
                    if (ackEvent.isSuccess() && ackEvent.mRequestId != null && ackEvent.mRequestId.equals(BTBarPostLikeItemView.this.mUserInfoListRequestId)) {
                        updateView();
                    }
                }
            }
        };
        this.mLikeThreadSuccess = new MainThreadListener() {
            public void onEvent(final Event2 event2) {
                if (event2 instanceof PostLikeSuccessEvent && ((PostLikeSuccessEvent)event2).mThreadId == mBTBarPostLikeInfo.getThreadId()) {
                    updateLikeButton(((PostLikeSuccessEvent)event2).mLikedByUser, true);
                    updateView();
                }
            }
        };
        this.mAdapter = new ViewProvider() {
            public int getCount() {
                int size;
                if (BTBarPostLikeItemView.this.likedUserInfoList != null) {
                    size = BTBarPostLikeItemView.this.likedUserInfoList.size();
                }
                else {
                    size = 0;
                }
                return size;
            }
            
            public View getView(final int n) {
                final BTBarUserAvatarMiniControl btBarUserAvatarMiniControl = new BTBarUserAvatarMiniControl(BTBarPostLikeItemView.this.getContext());
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConfigLimits.limit10 * 3, ConfigLimits.limit10 * 3);
                layoutParams.setMargins(0, 0, ConfigLimits.rightMargin, 0);
                btBarUserAvatarMiniControl.setLayoutParams(layoutParams);
                if (BTBarPostLikeItemView.this.likedUserInfoList != null && BTBarPostLikeItemView.this.likedUserInfoList.size() > n) {
                    btBarUserAvatarMiniControl.setUserInfoWithoutFetchServer(BTBarPostLikeItemView.this.likedUserInfoList.get(n));
                }
                return btBarUserAvatarMiniControl;
            }
        };
        this.initView(context);
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners live only while attached. The same instances must be passed to unregister in
        // onDetachedFromWindow.
        EventBus2.register("user_info_list", this.mUserInfoListSubscriber, EventBusType.NETWORK_BUS);
        EventBus2.register("like_thread_clicked_success", this.mLikeThreadSuccess, EventBusType.DEFAULT);
        EventBus2.register("get_thread_liked_user_list_received", this.onGetThreadLikeList, EventBusType.NETWORK_BUS);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus2.unregister("user_info_list", this.mUserInfoListSubscriber, EventBusType.NETWORK_BUS);
        EventBus2.unregister("like_thread_clicked_success", this.mLikeThreadSuccess, EventBusType.DEFAULT);
        EventBus2.unregister("get_thread_liked_user_list_received", this.onGetThreadLikeList, EventBusType.NETWORK_BUS);
    }
    
    private void initView(final Context context) {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the layout params (-1 match_parent width, -2 wrap_content
        // height) are set by hand before addView.
        this.mBaseView = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_like_item, null);
        this.mBaseView.setLayoutParams(layoutParams);
        this.mNoScrollView = (BBNoScrollListView)(Object)this.mBaseView.findViewById(R.id.like_users_no_scroll_view);
        this.mLikeCountText = (TextView)this.mBaseView.findViewById(R.id.bt_bar_like_info_label);
        this.mLikeButton = (Button)this.mBaseView.findViewById(R.id.bar_like_button);
        this.mLikeImage = (ImageView)this.mBaseView.findViewById(R.id.like_button_image);
        this.mReplyButton = (Button)this.mBaseView.findViewById(R.id.bar_reply_button);
        this.mShareButton = (Button)this.mBaseView.findViewById(R.id.bar_share_button);
        this.addView(this.mBaseView);
    }
    
    /**
     * Click listeners are replaced on every call, so a rebound view acts on the new post info.
     * Must be called before any event can reach the subscribers, since they read
     * mBTBarPostLikeInfo.
     */
    public void setData(final BTBarPostLikeInfo mbtBarPostLikeInfo) {
        this.mBTBarPostLikeInfo = mbtBarPostLikeInfo;
        this.mBaseView.setOnClickListener(new LikedUsersClickListener(this));
        this.mReplyButton.setOnClickListener(new ThreadReplyClickListener(this));
        this.mShareButton.setOnClickListener(new ThreadShareClickListener(this));
        this.mLikeButton.setOnClickListener(new ThreadLikeClickListener(this));
        this.updateLikeButton(this.mBTBarPostLikeInfo.isThreadLiked(), false);
        this.mNoScrollView.setAdapter(this.mAdapter);
        // Either branch ends in updateView: directly, after the user-info load, or after the
        // like-list reply and any user-info load it starts.
        if (this.mBTBarPostLikeInfo.needRequestThreadLikedUserList()) {
            final GetThreadLikeListRequest getThreadLikeListRequest = new GetThreadLikeListRequest(mbtBarPostLikeInfo.getThreadId(), -1);
            // The id is added before start() so a reply cannot arrive before the subscriber knows
            // to accept it.
            this.onGetThreadLikeList.addRequestId(getThreadLikeListRequest.getId());
            getThreadLikeListRequest.start();
        }
        else if (!this.fetchUserInfoList()) {
            this.updateView();
        }
    }
    
    /**
     * b selects the liked or unliked look, b2 whether to play the bounce. When liked the button
     * text is cleared and the thumb image shown; when not, the image is cleared and hidden (8 is
     * View.GONE) and the text restored.
     */
    final void updateLikeButton(final boolean b, final boolean b2) {
        if (b) {
            this.mLikeButton.setText("");
            this.mLikeButton.setBackgroundResource(R.drawable.bt_bar_post_like_button_liked_shape);
            this.mLikeImage.setImageResource(R.drawable.like_whitethumb_icon);
            this.mLikeImage.setVisibility(View.VISIBLE);
            if (b2) {
                final Animation loadAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.like_bounce);
                this.mLikeImage.startAnimation(loadAnimation);
            }
        }
        else {
            this.mLikeButton.setText(StringUtil.getString(R.string.label_like));
            this.mLikeImage.setImageDrawable(null);
            this.mLikeImage.setVisibility(View.GONE);
            this.mLikeButton.setBackgroundResource(R.drawable.bt_bar_post_like_button_shape);
        }
    }
    
    final void updateView() {
        // The list is reloaded in the first step and the views are updated in the continuation, so
        // the view code always reads the freshly loaded list.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() {
                reloadLikedList();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWithTask(new Continuation<Void, Task<Void>>() {
            @Override
            public Task<Void> then(final Task<Void> task) {
                final int counter = AppConfig.counter;
                final int threadLikeCount = BTBarPostLikeItemView.this.mBTBarPostLikeInfo.getThreadLikeCount();
                // The count and the list are shown only when both the loaded list is non-empty and
                // the like count is positive; otherwise both views are hidden.
                if (BTBarPostLikeItemView.this.likedUserInfoList != null && !BTBarPostLikeItemView.this.likedUserInfoList.isEmpty() && threadLikeCount > 0) {
                    BTBarPostLikeItemView.this.mLikeCountText.setVisibility(View.VISIBLE);
                    BTBarPostLikeItemView.this.mNoScrollView.setVisibility(View.VISIBLE);
                    BTBarPostLikeItemView.this.mNoScrollView.refresh();
                    String displayName = "";
                    // When the first entry's user id, cast to int, equals AppConfig.counter, that
                    // entry is removed from likedUserInfoList itself, so the names passed on start
                    // from the next user. This runs after refresh(), and the adapter reads the
                    // same list.
                    if (BTBarPostLikeItemView.this.likedUserInfoList.size() > 0 && (int)BTBarPostLikeItemView.this.likedUserInfoList.get(0).getUserId() == counter) {
                        BTBarPostLikeItemView.this.likedUserInfoList.remove(0);
                    }
                    final String s = (BTBarPostLikeItemView.this.likedUserInfoList.size() > 0) ? BTBarPostLikeItemView.this.likedUserInfoList.get(0).getDisplayName() : displayName;
                    if (BTBarPostLikeItemView.this.likedUserInfoList.size() > 1) {
                        displayName = BTBarPostLikeItemView.this.likedUserInfoList.get(1).getDisplayName();
                    }
                    BTBarPostLikeItemView.this.updateLikeCountText(threadLikeCount, BTBarPostLikeItemView.this.mBTBarPostLikeInfo.isThreadLiked(), s, displayName);
                }
                else {
                    BTBarPostLikeItemView.this.mLikeCountText.setVisibility(View.GONE);
                    BTBarPostLikeItemView.this.mNoScrollView.setVisibility(View.GONE);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
    
    /**
     * Returns true only when a user-info load was started. Callers then wait for the matching
     * "user_info_list" ack to call updateView. False means they must update the view themselves.
     */
    final boolean fetchUserInfoList() {
        final ArrayList<Integer> likedUserIdArrayList = this.mBTBarPostLikeInfo.getLikedUserIdArrayList();
        if (likedUserIdArrayList != null && likedUserIdArrayList.size() > 0) {
            AvatarManager.getInstance().removeUpToDateUsers(likedUserIdArrayList);
            // The size is checked again after removeCachedUserIds; only a non-empty list starts a
            // load.
            if (likedUserIdArrayList.size() > 0) {
                // Each load replaces mUserInfoListRequestId, so only the ack for the latest load
                // triggers an update.
                AvatarManager.getInstance().requestUserInfo(this.mUserInfoListRequestId = new RequestId(), likedUserIdArrayList);
                return true;
            }
        }
        return false;
    }
    
    /**
     * n is the thread's like count, b whether the thread is liked (isThreadLiked), s and s2 the
     * first two display names. If b, the own like is one of n, so the "others" figure is n - 2 (n
     * = 5 gives s plus 3). Otherwise it is n - 1 (n = 5 gives s plus 4). An empty s falls back to
     * own_single when liked and to blank text when not.
     */
    final void updateLikeCountText(final int n, final boolean b, final String s, final String s2) {
        if (b) {
            if (n <= 1) {
                this.mLikeCountText.setText(Html.fromHtml(StringUtil.getString(R.string.bt_bar_post_like_own_single)));
            }
            else if (n == 2) {
                if (!TextUtils.isEmpty(s)) {
                    this.mLikeCountText.setText(Html.fromHtml(StringUtil.getFormattedString(R.string.bt_bar_post_like_own_two, s)));
                }
                else {
                    this.mLikeCountText.setText(Html.fromHtml(StringUtil.getString(R.string.bt_bar_post_like_own_single)));
                }
            }
            else if (!TextUtils.isEmpty(s)) {
                this.mLikeCountText.setText(Html.fromHtml(StringUtil.getFormattedString(R.string.bt_bar_post_like_own_multiple, s, n - 2)));
            }
            else {
                this.mLikeCountText.setText(Html.fromHtml(StringUtil.getString(R.string.bt_bar_post_like_own_single)));
            }
        }
        else if (n <= 1) {
            if (!TextUtils.isEmpty(s)) {
                this.mLikeCountText.setText(Html.fromHtml(StringUtil.getFormattedString(R.string.bt_bar_post_like_single, s)));
            }
            else {
                this.mLikeCountText.setText("");
            }
        }
        else if (n == 2) {
            // With two likes and only s known, this falls back to the single-name text rather than
            // showing an empty slot.
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2)) {
                this.mLikeCountText.setText(Html.fromHtml(StringUtil.getFormattedString(R.string.bt_bar_post_like_two, s, s2)));
            }
            else if (!TextUtils.isEmpty(s) && TextUtils.isEmpty(s2)) {
                this.mLikeCountText.setText(Html.fromHtml(StringUtil.getFormattedString(R.string.bt_bar_post_like_single, s)));
            }
            else {
                this.mLikeCountText.setText("");
            }
        }
        else if (!TextUtils.isEmpty(s)) {
            this.mLikeCountText.setText(Html.fromHtml(StringUtil.getFormattedString(R.string.bt_bar_post_like_multiple, s, n - 1)));
        }
        else {
            this.mLikeCountText.setText("");
        }
    }
    
    final void reloadLikedList() {
        // Replaces the list the adapter reads; may be null, which hides the row's like summary.
        this.likedUserInfoList = this.mBTBarPostLikeInfo.getLikedUserInfoArrayList();
    }
}
