/*
 * Abstract full-screen pager that browses a list of items of type T. Subclasses supply the list
 * and create and release each page view. onViewInit schedules the view to hide itself after a
 * delay, wires the ViewPager to an inner adapter, and binds data. currentItemPosition is the
 * selected index shared by selection, add and remove. The adapter reports every page as changed,
 * so each notifyDataSetChanged rebuilds all pages. Pinch-drag callbacks decide whether the pager
 * may steal touches from a zoomed image.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.loop.MainLoop;
import com.veltenex.ui.control.PinchDragListener;
import com.veltenex.ui.control.image.BBTouchViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import java.util.ArrayList;

public abstract class BBBaseImageBrowserView<T> extends
        BBBaseCloseActionViewWithPopupMenu implements PinchDragListener, OnPageChangeListener {

    /**
     * bindData replaces this list with the one from getImageInfoList. The adapter reads the field
     * on every call, so a replacement shows up after the next notifyDataSetChanged.
     */
    public ArrayList<T> mImageInfoList;
    /**
     * Milliseconds between onViewInit and the automatic hide.
     */
    public static final int HIDE_DELAY_MILLIS = 2000;
    public BBTouchViewPager mViewPager;

    /**
     * Starts at 0. bindData clamps it to the last index when the list has become shorter.
     */
    private int currentItemPosition;

    /**
     * Posted to MainLoop from onViewInit. It hides the view only if the view is still shown when
     * it fires.
     */
    Runnable delayHide = new Runnable() {

        @Override
        public void run() {
            if (BBBaseImageBrowserView.this.isShowView()) {
                onHideView();
            }
        }
    };

    public BBBaseImageBrowserView(Context context) {
        super(context);
        adjustActionBar();
        mImageInfoList = new ArrayList<T>();
        currentItemPosition = 0;
    }

    @Override
    protected int _getContentViewId() {
        return Layout2.bt_image_browser;
    }

    @Override
    protected void addOptionButton() {
        _addActionButton(new BrowserMenuAction(this));
    }

    private void adjustActionBar() {
        // The action bar is moved from its current parent to root_panel and pinned to the top,
        // full width and 50 dp high after dpToPx conversion.
        removeView(m_actionBar);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.root_panel);
        final int HEIGHT = ScreenDensity.getInstance().dpToPx(50);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, HEIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rl.addView(m_actionBar, params);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // The hide is scheduled before the pager exists and fires 2000 ms later.
        MainLoop.getInstance().postDelayed(delayHide, HIDE_DELAY_MILLIS);

        mViewPager = (BBTouchViewPager) findViewById(R.id.pager);
        mViewPager.setOnPageChangeListener(this);
        // The adapter must be set before bindData, because bindData calls
        // getAdapter().notifyDataSetChanged.
        mViewPager.setAdapter(new ImagePagerAdapter());
        bindData();

        // keep the input method hidden
        Activity activity = (Activity) this.getContext();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    protected abstract void onPageItemSelected(int position, T info);

    protected abstract ArrayList<T> getImageInfoList();

    protected abstract View instantiateItemView(ViewGroup container, final T info, int position);

    protected abstract void destroyItemView(View itemView);

    protected abstract void onViewScrolledAway(View v);

    /**
     * A null or empty list calls finishActivity and nothing else. Otherwise the adapter is
     * refreshed, the index is clamped, and the page is selected. onPageSelected is also called
     * directly, so the subclass gets onPageItemSelected for this position even when the pager
     * raises no callback of its own.
     */
    protected void bindData() {
        mImageInfoList = getImageInfoList();
        if (mImageInfoList == null || mImageInfoList.size() == 0) {
            finishActivity();
        } else {
            mViewPager.getAdapter().notifyDataSetChanged();
            // For example, index 5 with a 3-item list calls throwIfDebug and then, if execution
            // continues, sets the index to 2.
            if (currentItemPosition >= mImageInfoList.size()) {
                AppSignatureChecker.throwIfDebug("out of index exception currentItemPosition is "
                        + currentItemPosition + " mImageInfoList size is"
                        + mImageInfoList.size());
                currentItemPosition = mImageInfoList.size() - 1;
            }
            mViewPager.setCurrentItem(currentItemPosition);
            onPageSelected(currentItemPosition);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a view whose tag equals the old position as an Integer is found. Views retagged to
        // -2 by invalidateCachedViews are no longer matched.
        View viewToRecycle = mViewPager.findViewWithTag(currentItemPosition);
        // The old page is reported only when the position really changed and its view is still
        // attached.
        if (currentItemPosition != position && viewToRecycle != null) {
            onViewScrolledAway(viewToRecycle);
        }
        currentItemPosition = position;
        // Relies on position being within mImageInfoList.
        T info = mImageInfoList.get(position);
        onPageItemSelected(position, info);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Jumps without animation. Unlike bindData, it does not call onPageSelected directly.
     */
    public void setSelectedItemIndex(int position) {
        currentItemPosition = position;
        mViewPager.setCurrentItem(currentItemPosition, false);
    }

    public int getSelectedItemIndex() {
        return currentItemPosition;
    }

    public T getCurrentItem() {
        return mImageInfoList.get(currentItemPosition);
    }

    public int getTotalItemCount() {
        return mImageInfoList.size();
    }

    /**
     * Retags every cached page within the offscreen limit to -2, so position lookups no longer
     * match views whose positions shifted. Example: current 4 with limit 1 retags the views tagged
     * 3, 4 and 5.
     */
    private void invalidateCachedViews() {
        int pageLimitRange = mViewPager.getOffscreenPageLimit();
        int startIndex = currentItemPosition - pageLimitRange; // includes current "to-be-invalidate page"
        int endIndex = currentItemPosition + pageLimitRange;
        for (int cacheIndex = startIndex; cacheIndex <= endIndex; ++cacheIndex) {
            View viewInCache = mViewPager.findViewWithTag(cacheIndex);
            if (viewInCache != null) {
                viewInCache.setTag(Integer.valueOf(-2));
            }
        }
    }

    public void addItem(T item, int index) {
        // Neither add nor remove notifies the adapter. The pager shows the change only on a later
        // notifyDataSetChanged.
        mImageInfoList.add(index, item);
        invalidateCachedViews();
    }

    public void removeItem(int index) {
        mImageInfoList.remove(index);
        invalidateCachedViews();
    }

    @Override
    public void onDragInMiddle() {
        // While a drag stays inside the image, the pager is told not to intercept, so the image
        // pans. Once an edge is reached, interception is allowed again and a swipe turns the page.
        if (mViewPager != null) {
            mViewPager.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onDragReachedEdge() {
        if (mViewPager != null) {
            mViewPager.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Every method reads the outer mImageInfoList at call time.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiateItemView(container, mImageInfoList.get(position),
                    position);
        }

        @Override
        public int getCount() {
            return mImageInfoList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached from the pager before the subclass releases it.
            container.removeView((View) object);
            destroyItemView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The view returned by instantiateItemView serves as its own key object.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // After addItem or removeItem, a refresh recreates each page at its new position
            // rather than keeping the old views.
            return POSITION_NONE; // Causes adapter to reload all Views
        }
    }
}
