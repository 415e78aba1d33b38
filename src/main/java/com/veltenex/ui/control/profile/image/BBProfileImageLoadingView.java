package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.ui.control.image.BBTouchImageLoadingView;

/**
 * A profile picture shown large, with a progress sign while it loads.
 */
public class BBProfileImageLoadingView extends BBTouchImageLoadingView {

    public BBProfileImageLoadingView(Context context) {
        super(context);
    }

    public BBProfileImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
