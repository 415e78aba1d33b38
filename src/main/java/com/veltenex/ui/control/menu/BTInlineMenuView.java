package com.veltenex.ui.control.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of buttons, each an icon over a title, shown inside a list row; a tap tells the callback
 * the item's tag.
 */
public class BTInlineMenuView extends LinearLayout
{
    private final List<Object[]> items = new ArrayList<Object[]>();
    InlineMenuCallback callback;

    public BTInlineMenuView(Context context)
    {
        super(context);
    }

    public void setCallback(InlineMenuCallback callback)
    {
        this.callback = callback;
    }

    public void addItem(String title, int iconResId, Object tag)
    {
        items.add(new Object[] {title, Integer.valueOf(iconResId), tag});
    }

    public void build()
    {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Object[] item : items)
        {
            View view = inflater.inflate(R.layout.bt_inline_menu_item, this, false);
            TextView title = (TextView) view.findViewById(R.id.menuitem_title);
            title.setText((String) item[0]);
            title.setCompoundDrawablesWithIntrinsicBounds(0, (Integer) item[1], 0, 0);
            view.setTag(item[2]);
            view.setOnClickListener(new InlineMenuClickListener(this));
            addView(view);
        }
    }
}
