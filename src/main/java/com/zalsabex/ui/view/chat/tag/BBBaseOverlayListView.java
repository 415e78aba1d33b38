/*
 * A vertical layout wrapping one bottom-stacked ListView, added as an overlay to a FrameLayout at
 * an anchor view's position, which also serves as the ActivityHost for code inside it. Subclasses
 * set controller, and search and refresh forward to it, so it must be set before either is called.
 * Every host method reads the Activity through a weak reference taken from the construction
 * context. finishActivity, navigateTo and registerActivityForResultCallback do nothing once that
 * Activity has been collected, and getActivity then returns null.
 */
package com.zalsabex.ui.view.chat.tag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.ui.base.ActivityHost;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.util.ResourceUtils;

import java.lang.ref.WeakReference;

public abstract class BBBaseOverlayListView extends LinearLayout implements ActivityHost
{
    /**
     * Weak, so an overlay that is still referenced elsewhere does not keep its Activity from being
     * collected.
     */
    private WeakReference<Activity> activityRef;
    protected ListView listView;
    protected ListViewController controller;
    
    /**
     * Set once the view has been added to a parent, so later attachTo calls only make it visible
     * again and never add it a second time.
     */
    private boolean attached = false;
    
    private void initViews(Context context)
    {
        // The cast means the view must be built with an Activity context; any other Context throws
        // ClassCastException here.
        activityRef = new WeakReference<Activity>((Activity) context);
        LinearLayout.LayoutParams listViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listView = new ListView(context);
        listView.setCacheColorHint(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
        listView.setDivider(ResourceUtils.getDrawable(R.drawable.zalsabex_list_item_divider));
        listView.setDividerHeight(1);
        listView.setSelector(R.drawable.zalsabex_list_cell_bg);
        
        // Rows fill from the bottom, so a short list sits against the overlay's bottom edge.
        listView.setStackFromBottom(true);
        this.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.zalsabex_common_white_bg));
        addView(listView, listViewLp);
    }
    
    public final void search(String text)
    {
        controller.bindSearch(text);
    }
    
    public final void attachTo(FrameLayout parent, View anchor, int gravity, int width, int topMargin, int bottomMargin)
    {
        // Already in the parent, so it is only shown again and the layout from the first attach is
        // kept.
        if(attached)
        {
            setVisibility(View.VISIBLE);
        }
        else if (parent != null)
        {
            // If there is no parent and the view is not yet attached, the call does nothing and
            // attached stays false. The width is the anchor's current width, so this must run
            // after the anchor is laid out, because before that getWidth() returns 0.
            int anchorW = anchor.getWidth();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(anchorW, FrameLayout.LayoutParams.WRAP_CONTENT);
            Rect viewRect = new Rect();
            // Fills viewRect with the anchor's visible bounds in screen coordinates, and its left
            // edge becomes the left margin.
            anchor.getGlobalVisibleRect(viewRect);
            lp.topMargin = topMargin;
            lp.bottomMargin = bottomMargin;
            lp.leftMargin = viewRect.left;
            lp.rightMargin = viewRect.right;
            // Bottom gravity pins the overlay to the parent's bottom edge, raised by bottomMargin.
            lp.gravity = Gravity.BOTTOM;
            setLayoutParams(lp);
            parent.addView(this);
            attached = true;
        }
    }
    
    public ListAdapter getAdapter()
    {
        return listView.getAdapter();
    }
    
    /**
     * Reloads every row through the controller, while search rebinds them with a filter text.
     */
    public final void refresh()
    {
        controller.bindData();
    }
    
    public BBBaseOverlayListView(Context context)
    {
        super(context);
        initViews(context);
    }

    public BBBaseOverlayListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BBBaseOverlayListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void finishActivity() {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void navigateTo(Class targetClass, Bundle extras) {
        Activity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, targetClass);
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
        }
    }

    @Override
    public LayoutInflater getInflater() {
        return LayoutInflater.from(activityRef.get());
    }

    @Override
    public void registerActivityForResultCallback(int requestCode, EditSuccessCallback callback) {
        // A non-null Activity that is not a BBBaseActivity throws ClassCastException here, before
        // the null check is reached.
        BBBaseActivity activity = (BBBaseActivity)activityRef.get();
        if (activity != null) {
            activity.registerActivityForResultCallback(requestCode, callback);
        }
        
    }

    @Override
    public Activity getActivity() {
        return activityRef.get();
    }
}
