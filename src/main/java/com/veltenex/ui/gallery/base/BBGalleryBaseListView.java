/*
 * Base screen for gallery lists: a close-action page whose content is a bare ListView, plus an
 * optional position counter in the action bar. listView and listHost are public fields filled in
 * by outside code. On destroy the host gets onHostFree before both fields are cleared.
 * addIndicator must run before setIndicatorText, because the counter view is created only there.
 */
package com.veltenex.ui.gallery.base;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.DrawableResourceIds;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.ListViewController;
import com.ixtefen.android.widget.BTextView;

public abstract class BBGalleryBaseListView extends BBBaseCloseActionView
{
    public ListView listView;
    public ListViewController listHost;
    protected TextView indicatorView;

    public BBGalleryBaseListView(Context context)
    {
        super(context);
    }

    @Override protected View _createContentView(Context context)
    {
        listView = new ListView(context);
        // A transparent cache hint and selector with zero divider height remove the default row
        // highlight and separators, so only the grey background shows between rows.
        listView.setCacheColorHint(0);
        listView.setDrawSelectorOnTop(false);
        listView.setSelector(new ColorDrawable(0));
        listView.setDividerHeight(0);
        listView.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.zalsabex_common_grey_bg));
        return listView;
    }

    @Override protected int _getContentViewId()
    {
        return 0;
    }

    @Override
    public void onDestroy()
    {
        // The list host is told its view is going away before the reference is dropped. The base
        // teardown runs last.
        if (this.listHost != null)
        {
            this.listHost.onHostFree();
            this.listHost = null;
        }
        listView = null;
        super.onDestroy();
    }

    protected final void addIndicator()
    {
        RelativeLayout indicatorLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ConfigLimits.limit10 * 3);
        // In a Persian locale the counter is pinned to the left edge of its wrapper, otherwise to
        // the right, and it is always centered vertically.
        if(LocaleHelper.isPersianLocale())
            indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        else
            indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        indicatorParams.addRule(RelativeLayout.CENTER_VERTICAL);
        indicatorView = new BTextView(getContext());
        indicatorView.setBackgroundDrawable(ResourceUtils.getDrawable(DrawableResourceIds.gallery_indicator_bg));
        indicatorView.setMinimumWidth(ConfigLimits.limit10 * 6);
        indicatorView.setTextSize(18);
        indicatorView.setGravity(Gravity.CENTER);
        indicatorView.setPadding(ConfigLimits.limit5, 0, ConfigLimits.limit5, 0);
        indicatorView.setTypeface(null, Typeface.BOLD);
        indicatorView.setTextColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
        indicatorLayout.addView(indicatorView, indicatorParams);

        LinearLayout.LayoutParams indicatorWrapperParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 lets the wrapper take the bar's spare width, which gives the counter room to be
        // aligned to one side.
        indicatorWrapperParams.weight = 1;
        m_actionBar.addCustomView(indicatorLayout, indicatorWrapperParams);
    }

    public void setIndicatorText(int index, int count)
    {
        // Shows the counter as index/count, for example 3 and 12 give "3/12"; indicatorView is
        // null unless addIndicator has already run.
        indicatorView.setText(index + "/" + count);
    }
}
