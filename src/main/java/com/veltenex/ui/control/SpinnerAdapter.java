/*
 * Holds the spinner's item labels in insertion order and inflates one menu row per item, marking
 * as selected the row whose index equals the spinner's selectedIndex. Index lookups outside 0 to
 * getCount minus 1 throw IndexOutOfBoundsException, and indexOf returns the first equal label.
 */
package com.veltenex.ui.control;

import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.util.ViewUtils;

import java.util.ArrayList;

final class SpinnerAdapter {
    public SpinnerAdapter(BBSpinnerControl spinnercontrol) {
        spinner = spinnercontrol;
        items = new ArrayList();
    }

    final BBSpinnerControl spinner;
    private ArrayList items;

    public final View createView(int i) {
        // Inflated with no parent, so each call creates a new row and the root layout's params are
        // not applied.
        View view = LayoutInflater.from(spinner.getContext()).inflate(Layout2.bt_popup_fullscreen_menu_item, null);
        ViewUtils.setText(view, R.id.menuitem_title, (String)items.get(i));
        if(i == spinner.selectedIndex) {
            view.findViewById(R.id.menuitem_title).setSelected(true);
        } else {
            view.findViewById(R.id.menuitem_title).setSelected(false);
        }
        return view;
    }

    public final void addItem(String s) {
        items.add(s);
    }

    public final String getItem(int i) {
        return (String)items.get(i);
    }

    public final int indexOf(String s) {
        return items.indexOf(s);
    }

    public final int getCount() {
        return items.size();
    }
}
