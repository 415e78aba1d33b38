package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A progress sign.
 */
public class BBProgressView extends ImageView {

    public BBProgressView(Context context) {
        super(context);
    }

    public BBProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
