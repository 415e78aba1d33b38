/*
 * Splits the chat menu panel's items into pager pages of up to four items each, building a grid
 * menu for each page on demand and removing it when the pager discards it.
 */
package com.veltenex.ui.control;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;

// pages of four menu items each
final class MenuPagerAdapter
extends PagerAdapter {
    final BBChatMenuPanel panel;

    MenuPagerAdapter(BBChatMenuPanel p) {
        super();
        this.panel = p;
    }

    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        BBGridMenu menu = new BBGridMenu(this.panel.getContext());
        menu.setRowCellCount(4);
        menu.setGravity(Gravity.CENTER_VERTICAL);
        // Page i covers items from i*4 up to (i+1)*4, clamped to the item count. For example, ten
        // items give page 2 only items 8 and 9.
        int end = (i + 1) * 4;
        if(end <= this.panel.items.size()) {
            end = (i + 1) * 4;
        }
        else {
            end = this.panel.items.size();
        }

        int index = i * 4;
        while(index < end) {
            menu.addItem(this.panel.items.get(index));
            ++index;
        }

        menu.setClickProxy(this.panel.itemClickListener);
        menu.populate();
        viewGroup.addView(menu);
        return menu;
    }

    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView(((View)obj));
    }

    public final int getCount() {
        // Rounds up: ten items make 2 full pages plus 1 partial page, so 3 pages, and zero items
        // make 0 pages.
        int pages = this.panel.items.size() / 4;
        if(this.panel.items.size() % 4 == 0) {
            return pages;
        }

        return pages + 1;
    }

    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }
}
