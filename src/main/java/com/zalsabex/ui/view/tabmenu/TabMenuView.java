package com.zalsabex.ui.view.tabmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.R;

/**
 * The home screen's row of tabs, one per tab of its TabMenuManager in key order. Each tab view
 * carries its key as its tag for the listener set with setOnTabClickListener.
 */
public final class TabMenuView extends LinearLayout {
    private final TabMenuManager manager = new TabMenuManager();
    private final ViewGroup container;

    public TabMenuView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bt_tabmenu_rootview, this, true);
        container = (ViewGroup) findViewById(R.id.tab_container);
        for (int id : manager.getTabIds()) {
            View tabView = inflater.inflate(R.layout.bt_tabmenu_item, container, false);
            tabView.setTag(id);
            manager.getTab(id).bind(tabView);
            container.addView(tabView);
        }
    }

    public TabMenuManager getManager() {
        return manager;
    }

    public void setOnTabClickListener(View.OnClickListener listener) {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setOnClickListener(listener);
        }
    }

    /**
     * Marks the tab of this key as the current one.
     */
    public void setSelectedTab(int id) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View tabView = container.getChildAt(i);
            tabView.setSelected(((Integer) tabView.getTag()) == id);
        }
    }
}
