package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.base.ListViewController;

/**
 * A screen showing a window of a long list that loads more of it at either end: forward when the
 * user scrolls to its end, backward when he scrolls to its top while there is more before it, and
 * all again (RELOAD) when he pulls it down from its top with nothing before it. Below the list is
 * the subclass's bottom view; over it, its overlay. Subclasses load a page in load and tell the
 * outcome through onFinishLoading or onError.
 */
public abstract class BTBarPRPullRefreshTwoWayLoadListView extends BBBaseActionView {

    public enum LoadType {
        FORWARD, BACKWARD, RELOAD, JUMP_TO
    }

    public enum LoadingStatus {
        NORMAL, REQUESTING, END
    }

    public ListView m_view;
    public ListViewController m_host;
    public BTBarPullRefreshListView mPullRefreshListView;
    public BTBarLoadingView mLoadForwardView;
    public BTBarLoadingView mLoadBackwardView;
    public LoadingStatus mLoadingForwardStatus = LoadingStatus.NORMAL;
    public LoadingStatus mLoadingBackwardStatus = LoadingStatus.END;
    public boolean mShowView = false;
    private boolean mShownOnce = false;

    public BTBarPRPullRefreshTwoWayLoadListView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        FrameLayout listFrame = new FrameLayout(context);
        m_view = new ListView(context);
        mLoadBackwardView = new BTBarLoadingView(context);
        m_view.addHeaderView(wrap(mLoadBackwardView), null, false);
        mLoadForwardView = new BTBarLoadingView(context);
        m_view.addFooterView(wrap(mLoadForwardView), null, false);
        m_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                onListScroll(first, visible, total);
            }
        });
        mPullRefreshListView = new BTBarPullRefreshListView(context, m_view);
        mPullRefreshListView.setOnRefreshListener(new Runnable() {
            @Override
            public void run() {
                load(LoadType.RELOAD);
            }
        });
        listFrame.addView(mPullRefreshListView);
        View overlay = getListOverlayView(context, listFrame);
        if (overlay != null) {
            listFrame.addView(overlay);
        }
        content.addView(listFrame, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        View bottom = getBottomView(context, content);
        if (bottom != null) {
            content.addView(bottom);
        }
        return content;
    }

    private static View wrap(View view) {
        FrameLayout frame = new FrameLayout(view.getContext());
        frame.addView(view);
        return frame;
    }

    private void onListScroll(int first, int visible, int total) {
        if (m_host == null || getHostCount() == 0) {
            return;
        }
        if (first + visible >= total && mLoadingForwardStatus == LoadingStatus.NORMAL) {
            load(LoadType.FORWARD);
        } else if (first == 0 && visible < total && mLoadingBackwardStatus == LoadingStatus.NORMAL) {
            load(LoadType.BACKWARD);
        }
        onScrollItem(first);
    }

    protected abstract void load(LoadType type);

    protected abstract String getErrorMsg(boolean isForward);

    protected abstract int getHostCount();

    protected abstract View getBottomView(Context context, ViewGroup parent);

    protected abstract View getListOverlayView(Context context, ViewGroup parent);

    /**
     * position is the first row shown.
     */
    protected void onScrollItem(int position) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshListView.setPullRefreshEnabled(enabled);
    }

    /**
     * A load of the given type has ended with the given status for its end of the list; the list
     * shows its new rows. Callable from any thread.
     */
    protected void onFinishLoading(final LoadingStatus status, final LoadType type) {
        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                BTBarLoadingView loader = type == LoadType.BACKWARD ? mLoadBackwardView : mLoadForwardView;
                if (status == LoadingStatus.REQUESTING) {
                    loader.showLoading();
                } else {
                    loader.showEnd();
                }
                if (type == LoadType.RELOAD) {
                    mPullRefreshListView.onRefreshComplete();
                }
                if (m_host != null) {
                    m_host.bindData();
                }
            }
        });
    }

    /**
     * A load of the given type failed: the user is told, and may scroll there to try again.
     * Callable from any thread.
     */
    public void onError(final LoadType type) {
        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (type == LoadType.BACKWARD) {
                    mLoadingBackwardStatus = LoadingStatus.NORMAL;
                    mLoadBackwardView.showEnd();
                } else {
                    mLoadingForwardStatus = LoadingStatus.NORMAL;
                    mLoadForwardView.showEnd();
                }
                mPullRefreshListView.onRefreshComplete();
                ToastManager.showToast(getErrorMsg(type != LoadType.BACKWARD));
            }
        });
    }

    @Override
    public void onShowView() {
        super.onShowView();
        mShowView = true;
        if (!mShownOnce) {
            mShownOnce = true;
            onShowViewFirstTime();
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();
        mShowView = false;
    }

    protected void onShowViewFirstTime() {
    }

    /**
     * The keyboard has come up over the screen, or gone.
     */
    protected void onShowKeyboard() {
    }

    protected void onHideKeyboard() {
    }

    @Override
    public void onDestroy() {
        if (m_host != null) {
            m_host.onHostFree();
        }
        super.onDestroy();
    }
}
