package com.veltenex.ui.control.image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pages through zoomable pictures; a page that is being zoomed keeps the fingers to itself by
 * asking the pager not to intercept.
 */
public class BBTouchViewPager extends ViewPager {

    public BBTouchViewPager(Context context) {
        super(context);
    }

    public BBTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            // A second finger lifted during a pinch leaves the pager without its pointer.
            return false;
        }
    }
}
