package com.ixtefen.android.uikit.tab.cell;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The header of one tab; it is told when its tab is selected and deselected.
 */
public class GBaseTabHeaderView extends LinearLayout {

    public GBaseTabHeaderView(Context context) {
        super(context);
    }

    public void onHeaderSelected() {
    }

    public void onHeaderDeselected() {
    }
}
