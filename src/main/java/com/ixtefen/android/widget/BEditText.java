package com.ixtefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A EditText in the app's picked font.
 */
public class BEditText extends EditText {

    public BEditText(Context context) {
        super(context);
        FontLoader.applyFont(this, false);
    }

    public BEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontLoader.applyFont(this, false);
    }

    public BEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontLoader.applyFont(this, false);
    }
}
