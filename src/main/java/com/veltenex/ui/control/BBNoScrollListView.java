package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A list that does not scroll by itself: it holds every view its provider gives, one after the
 * other, and builds them again on refresh.
 */
public class BBNoScrollListView extends LinearLayout
{
    private ViewProvider adapter;

    public BBNoScrollListView(Context context)
    {
        super(context);
    }

    public BBNoScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAdapter(ViewProvider adapter)
    {
        this.adapter = adapter;
    }

    public void refresh()
    {
        removeAllViews();
        if (adapter != null)
        {
            for (int i = 0; i < adapter.getCount(); i++)
            {
                // a provider gives no view for a row it drops (a pending post sent meanwhile) and
                // posts a refresh of its own
                View view = adapter.getView(i);
                if (view != null)
                {
                    addView(view);
                }
            }
        }
    }

    public void refreshViews()
    {
        refresh();
    }

    public void reload()
    {
        refresh();
    }

    public void reloadViews()
    {
        refresh();
    }
}
