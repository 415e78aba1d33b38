package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veltenex.loop.MainLoop;
import com.zalsabex.R;

/**
 * A chat's list: pulled down at its top, it shows a loading row and has its history loader add
 * older rows above, keeping the row that was on top in its place, until the loader has no more.
 */
public class BBRefreshableChatListView extends ListView
{
    HistoryLoader historyLoader;
    boolean reachedEnd;
    int selectionTop;
    final View loadingHeader;
    private final ImageView loadingImage;
    private boolean loadEnabled = true;

    public BBRefreshableChatListView(Context context)
    {
        this(context, null);
    }

    public BBRefreshableChatListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        loadingImage = new ImageView(context);
        loadingImage.setImageResource(R.drawable.bt_progress_bar);
        header.addView(loadingImage);
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingHeader = header;
        loadingHeader.setVisibility(View.GONE);
        addHeaderView(wrapper, null, false);
    }

    public void setListener(HistoryLoader loader)
    {
        historyLoader = loader;
    }

    final void setLoadEnabled(boolean enabled)
    {
        loadEnabled = enabled;
        loadingImage.clearAnimation();
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent)
    {
        if (deltaY < 0 && isTouchEvent && loadEnabled && !reachedEnd && historyLoader != null
                && getFirstVisiblePosition() == 0)
        {
            startLoading();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    private void startLoading()
    {
        loadEnabled = false;
        View first = getChildAt(getHeaderViewsCount());
        selectionTop = first != null ? first.getTop() : 0;
        loadingHeader.setVisibility(View.VISIBLE);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(600);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new SixStepInterpolator(this));
        loadingImage.startAnimation(spin);
        MainLoop.getInstance().postDelayed(new ListRestoreRunnable(this), 500);
    }
}
