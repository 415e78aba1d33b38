package com.veltenex.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltenex.chat.ViewRecycler;

/**
 * Generic BaseView for BBLayements.
 * 
 * Subclasses of Container Components should extend this class.
 * 
 * No method overloading is necessary unless for specific purposes.
 * 
 */

public class BBBaseView extends LinearLayout implements ViewLifecycle {

    /**
     * Set by onShowView and cleared by onHideView. Delayed actions check it before acting.
     */
    private boolean isShowView = false;

    public BBBaseView(Context context) {
        super(context);
        // Both constructors give the view fill-parent layout params.
        __postCall(context);
    }

    public BBBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        __postCall(context);
    }

    private void __postCall(Context context) {
        ViewGroup.LayoutParams params;

        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

        this.setLayoutParams(params);

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /*
     * subclasses shall override to implement any object init routines
     */
    @Override
    public void onViewInit() {

    }

    @Override
    protected void onDetachedFromWindow() {
        // The view is handed to ViewRecycler before the framework detach completes.
        ViewRecycler.recycle(this);
        super.onDetachedFromWindow();
    }

    /*
     * subclasses shall override to implement any object destroying routines
     */
    @Override
    public void onDestroy() {
        // Drops the background drawable so the destroyed view no longer holds it.
        this.setBackgroundDrawable(null);
    }

    /*
     * This is invoked when this view is in the attached stack
     */
    @Override
    public void onShowView() {
        isShowView = true;
    }

    /*
     * This is invoked when this view is no long in the attached stack
     */
    @Override
    public void onHideView() {
        isShowView = false;
    }

    public boolean isShowView() {
        return isShowView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
