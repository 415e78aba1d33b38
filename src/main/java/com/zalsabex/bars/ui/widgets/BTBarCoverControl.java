package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.bars.R;

/**
 * A bar's cover picture, named by its file on the file server; the placeholder stands in until
 * one is set.
 */
public class BTBarCoverControl extends ImageView {

    private String mCoverId;

    public BTBarCoverControl(Context context) {
        this(context, null);
    }

    public BTBarCoverControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setImageResource(R.drawable.bt_bar_cover_default);
    }

    public void setCoverId(String coverId) {
        mCoverId = coverId;
    }

    public String getCoverId() {
        return mCoverId;
    }
}
