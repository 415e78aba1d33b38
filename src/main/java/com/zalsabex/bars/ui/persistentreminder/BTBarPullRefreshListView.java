package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list that is refreshed by pulling it down from its top: a pull longer than a fifth of its
 * height starts refreshing, which shows a spinner above the list until onRefreshComplete.
 */
public class BTBarPullRefreshListView extends LinearLayout {

    private final ListView mListView;
    private final ProgressBar mRefreshingView;
    private Runnable mOnRefresh;
    private boolean mEnabled = true;
    private boolean mRefreshing = false;
    private float mDownY = -1;

    public BTBarPullRefreshListView(Context context, ListView listView) {
        super(context);
        setOrientation(VERTICAL);
        mRefreshingView = new ProgressBar(context);
        mRefreshingView.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mRefreshingView, params);
        mListView = listView;
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    public void setOnRefreshListener(Runnable onRefresh) {
        mOnRefresh = onRefresh;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void startRefreshing() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mRefreshingView.setVisibility(View.VISIBLE);
        if (mOnRefresh != null) {
            mOnRefresh.run();
        }
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mRefreshingView.setVisibility(View.GONE);
    }

    private boolean isAtTop() {
        return mListView.getFirstVisiblePosition() == 0
                && (mListView.getChildCount() == 0 || mListView.getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mEnabled && isAtTop() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (mDownY >= 0 && event.getY() - mDownY > getHeight() / 5) {
                    startRefreshing();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
