package com.ixtefen.android.uikit.tab.cell;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The content of one tab; it is told when its tab is shown and hidden.
 */
public class GBaseTabContentView extends LinearLayout {

    public GBaseTabContentView(Context context) {
        super(context);
    }

    public void onTabShow() {
    }

    public void onTabHide() {
    }
}
