package com.veltenex.ui.util;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtefen.android.widget.BButton;

/**
 * A button that shows a label.
 */
public class BTButtonTextView extends BButton {

    public BTButtonTextView(Context context) {
        super(context);
    }

    public BTButtonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
