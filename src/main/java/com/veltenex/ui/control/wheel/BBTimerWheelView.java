package com.veltenex.ui.control.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.ui.control.wheel.adapters.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items showing the current one between its neighbours. Dragging up or down by an
 * item's height turns it by one item, as does a tap on a neighbour; a cyclic wheel goes round from
 * its last item to its first.
 */
public class BBTimerWheelView extends LinearLayout
{
    private static final int VISIBLE_ITEMS = 5;

    private WheelTextAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private final List<WheelListener> listeners = new ArrayList<WheelListener>();
    private float lastY;
    private boolean dragged;

    public BBTimerWheelView(Context context)
    {
        this(context, null);
    }

    public BBTimerWheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setViewAdapter(WheelTextAdapter adapter)
    {
        this.adapter = adapter;
        adapter.setObserver(new WheelRebindTask(this));
        rebind();
    }

    public void setCyclic(boolean cyclic)
    {
        this.cyclic = cyclic;
        rebind();
    }

    public int getCurrentItem()
    {
        return currentItem;
    }

    public void setCurrentItem(int index)
    {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0)
        {
            return;
        }
        if (cyclic)
        {
            index = ((index % count) + count) % count;
        }
        else
        {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index == currentItem && getChildCount() > 0)
        {
            return;
        }
        int old = currentItem;
        currentItem = index;
        adapter.onIndexChanged(index);
        rebind();
        for (WheelListener listener : new ArrayList<WheelListener>(listeners))
        {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangeListener(WheelListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Shows the current item in the middle, its neighbours above and below.
     */
    final void rebind()
    {
        if (adapter == null)
        {
            return;
        }
        int count = adapter.getItemsCount();
        for (int row = 0; row < VISIBLE_ITEMS; row++)
        {
            int index = currentItem + row - VISIBLE_ITEMS / 2;
            if (cyclic && count > 0)
            {
                index = ((index % count) + count) % count;
            }
            View cached = row < getChildCount() ? getChildAt(row) : null;
            View item = adapter.getItemView(index, cached, this);
            item.setAlpha(row == VISIBLE_ITEMS / 2 ? 1.0f : 0.5f);
            if (cached == null)
            {
                addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int itemHeight = getChildCount() > 0 ? Math.max(1, getChildAt(0).getHeight()) : 1;
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0)
                {
                    dragged = true;
                    lastY -= steps * itemHeight;
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged)
                {
                    int row = (int) (event.getY() / itemHeight);
                    setCurrentItem(currentItem + row - VISIBLE_ITEMS / 2);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
