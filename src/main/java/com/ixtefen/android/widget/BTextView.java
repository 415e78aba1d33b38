package com.ixtefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's picked font.
 */
public class BTextView extends TextView {

    public BTextView(Context context) {
        super(context);
        FontLoader.applyFont(this, false);
    }

    public BTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontLoader.applyFont(this, false);
    }

    public BTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontLoader.applyFont(this, false);
    }
}
