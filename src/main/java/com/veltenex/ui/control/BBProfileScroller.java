package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of a profile screen.
 */
public class BBProfileScroller extends ScrollView {

    public BBProfileScroller(Context context) {
        super(context);
    }

    public BBProfileScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
