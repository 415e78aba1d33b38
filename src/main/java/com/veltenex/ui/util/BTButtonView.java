package com.veltenex.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A button that shows an icon.
 */
public class BTButtonView extends ImageButton {

    public BTButtonView(Context context) {
        super(context);
    }

    public BTButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
