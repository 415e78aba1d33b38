package com.ixtefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button in the app's picked font.
 */
public class BButton extends Button {

    public BButton(Context context) {
        super(context);
        FontLoader.applyFont(this, false);
    }

    public BButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontLoader.applyFont(this, false);
    }

    public BButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontLoader.applyFont(this, false);
    }
}
