package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.base.ListViewController;

/**
 * A screen showing a list loaded a page at a time: the next page when the user scrolls to its end,
 * all again (loadMore(true)) when he pulls it down from its top. Below the list is the subclass's
 * bottom view in mBottomLayout. Subclasses tell the outcome of a load through onFinishLoading or
 * onError.
 */
public abstract class BTBarPRPullRefreshLoadMoreListView extends BBBaseActionView {

    public enum LoadingStatus {
        NORMAL, REQUESTING, END
    }

    public ListView m_view;
    public ListViewController m_host;
    public BTBarPullRefreshListView mPullRefreshListView;
    public BTBarLoadingView mLoadMoreView;
    public RelativeLayout mBottomLayout;
    public LoadingStatus mLoadingStatus = LoadingStatus.NORMAL;
    public boolean mShowView = false;
    private boolean mShownOnce = false;

    public BTBarPRPullRefreshLoadMoreListView(Context context) {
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
        m_view = new ListView(context);
        mLoadMoreView = new BTBarLoadingView(context);
        FrameLayout footer = new FrameLayout(context);
        footer.addView(mLoadMoreView);
        m_view.addFooterView(footer, null, false);
        m_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (m_host != null && getHostCount() > 0 && first + visible >= total
                        && mLoadingStatus == LoadingStatus.NORMAL) {
                    loadMore(false);
                }
            }
        });
        mPullRefreshListView = new BTBarPullRefreshListView(context, m_view);
        mPullRefreshListView.setOnRefreshListener(new Runnable() {
            @Override
            public void run() {
                loadMore(true);
            }
        });
        content.addView(mPullRefreshListView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        mBottomLayout = new RelativeLayout(context);
        View bottom = getBottomView(context, mBottomLayout);
        if (bottom != null) {
            mBottomLayout.addView(bottom);
        }
        content.addView(mBottomLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        return content;
    }

    protected abstract void loadMore(boolean isReload);

    protected abstract String getErrorMsg(boolean isReload);

    protected abstract int getHostCount();

    protected abstract View getBottomView(Context context, ViewGroup parent);

    /**
     * A load has ended with the given status; the list shows its new rows. Main thread.
     */
    protected void onFinishLoading(LoadingStatus status) {
        mLoadingStatus = status;
        mLoadMoreView.showEnd();
        mPullRefreshListView.onRefreshComplete();
        if (m_host != null) {
            m_host.bindData();
        }
    }

    /**
     * A load failed: the user is told, and may scroll or pull to try again. Callable from any
     * thread.
     */
    public void onError(final boolean isReload) {
        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mLoadingStatus = LoadingStatus.NORMAL;
                mLoadMoreView.showEnd();
                mPullRefreshListView.onRefreshComplete();
                ToastManager.showToast(getErrorMsg(isReload));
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

    @Override
    public void onDestroy() {
        if (m_host != null) {
            m_host.onHostFree();
        }
        super.onDestroy();
    }
}
