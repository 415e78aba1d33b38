/*
 * A LinearLayout that inflates the banner ad cell layout into itself from each of its three
 * constructors, so it can be built in code or from XML.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;

class BTBannerAdUIView extends LinearLayout {
    public BTBannerAdUIView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public BTBannerAdUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public BTBannerAdUIView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // The layout is inflated with no parent, so its own root layout params are discarded. For
        // that reason it is added with explicit MATCH_PARENT params to fill this view.
        View view = LayoutInflater.from(context).inflate(R.layout.bt_lookaround_cell_banner_ad, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        addView(view, lp);
    }
}
