package com.veltenex.ui.control;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.R;

import java.util.Date;

/**
 * A list that refreshes when pulled down from its top: past the threshold, letting go runs the
 * refresh task and shows the list as refreshing until finishRefresh. The header can tell when it
 * was last refreshed.
 */
public class BBPTRListView extends LinearLayout {

    private final TextView header;
    private final ListView listView;
    private final int threshold;
    private final int touchSlop;
    private Runnable refreshRunnable;
    private boolean canRefresh = true;
    private boolean refreshing;
    private boolean showLastUpdate;
    private long lastUpdateMillis;
    private float downY;
    private boolean pulling;

    public BBPTRListView(Context context) {
        this(context, null);
    }

    public BBPTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(getResources().getColor(R.color.time_font_style_color));
        header.setVisibility(View.GONE);
        addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    public ListView getListView() {
        return listView;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshRunnable(Runnable runnable) {
        refreshRunnable = runnable;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setShowLastUpdate(boolean show) {
        showLastUpdate = show;
    }

    /**
     * The time of the last refresh, in seconds.
     */
    public void setLastUpdateTime(int seconds) {
        lastUpdateMillis = seconds * 1000L;
    }

    /**
     * Shows the view in place of the list while the list is empty; false stops doing so. The view
     * is taken from where its layout holds it (a parent that may stay hidden) into the list's place.
     */
    public void setEmptyView(View view, boolean show) {
        if (show && view != null && view.getParent() != this) {
            ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
        listView.setEmptyView(show ? view : null);
        if (view != null && !show) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the list as refreshing and runs the refresh task.
     */
    public void startRefresh() {
        showRefreshing();
        if (refreshRunnable != null) {
            refreshRunnable.run();
        }
    }

    public void showRefreshing() {
        refreshing = true;
        header.setText(R.string.ui_refreshing);
        header.setPadding(0, 0, 0, 0);
        header.setVisibility(View.VISIBLE);
    }

    public void finishRefresh() {
        refreshing = false;
        lastUpdateMillis = System.currentTimeMillis();
        header.setVisibility(View.GONE);
    }

    private boolean atTop() {
        return listView.getFirstVisiblePosition() == 0
                && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canRefresh || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop && atTop()) {
                    pulling = true;
                }
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = Math.max(0, event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                String label = getResources().getString(distance > threshold ? R.string.ui_release_to_refresh : R.string.ui_pull_to_refresh);
                if (showLastUpdate && lastUpdateMillis > 1000L) {
                    label += "\n" + getResources().getString(R.string.ui_last_update,
                            DateFormat.getTimeFormat(getContext()).format(new Date(lastUpdateMillis)));
                }
                header.setText(label);
                header.setPadding(0, (int) Math.min(distance / 2, threshold), 0, 0);
                header.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (distance > threshold && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    header.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }
}
