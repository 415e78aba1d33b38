/*
 * Collects GridMenuItem entries and, on populate, binds each to a new GridMenuItemHolder. Each
 * holder's view is added as an equal-weight cell with width 0 and weight 1. The row's weight sum
 * is set separately through setRowCellCount.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BBGridMenu extends LinearLayout
{
    private List<GridMenuItem> items = new ArrayList<GridMenuItem>();
    protected Context context;

    /**
     * True until the first addItem; populate does nothing while it is set.
     */
    private boolean empty;
    View.OnClickListener clickProxy;

    LayoutInflater inflater;

    public BBGridMenu(Context context) {
        super(context);
        this.context = context;
        this.empty = true;
        inflater = LayoutInflater.from(context);
    }

    public void setRowCellCount(int count)
    {
        // Example: a count of 4 with 3 items gives each item a quarter of the width and leaves a
        // quarter empty.
        this.setWeightSum(count);
    }
    
    public void setClickProxy(View.OnClickListener clickProxy)
    {
        this.clickProxy = clickProxy;
    }
    
    public final void addItem(GridMenuItem item)
    {
        this.items.add(item);
        this.empty = false;
    }
    
    public final void populate()
    {
        // Each call adds a view for every item held so far; child views added earlier are kept.
        if(!this.empty)
        {
            for(GridMenuItem item : this.items)
            {
                GridMenuItemHolder holder = new GridMenuItemHolder(this);
                holder.bind(item);

                // A width of 0 with weight 1 makes each cell's width come only from its share of
                // the weight sum.
                LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                layoutParams.gravity = Gravity.CENTER_VERTICAL;

                this.addView(holder.getView(), layoutParams);
            }
        }
    }

}
