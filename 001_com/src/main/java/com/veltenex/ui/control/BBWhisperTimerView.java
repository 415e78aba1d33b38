package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixtefen.android.widget.BTextView;

/**
 * The countdown label of a whisper (self-destructing) message: beside the input, or over a whisper
 * image once setImageType has run.
 */
public class BBWhisperTimerView extends BTextView {

    public BBWhisperTimerView(Context context) {
        super(context);
    }

    public BBWhisperTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Light text on a dark badge, readable over any image.
     */
    public void setImageType() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
    }
}
