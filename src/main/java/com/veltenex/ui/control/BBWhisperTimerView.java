package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixtefen.android.widget.BTextView;
import com.veltenex.CountdownTickListener;
import com.veltenex.session.TimerRegistry;
import com.veltenex.util.ResourceUtils;
import com.zalsabex.R;

/**
 * The countdown label of a whisper (self-destructing) message: beside the input, beside a received
 * whisper, or over a whisper image once setImageType has run.
 */
public class BBWhisperTimerView extends BTextView implements CountdownTickListener {
    /** The whisper timer this label counts down, null when it shows none. */
    private String timerId;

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

    /** Shows the seconds left on the whisper timer of the id as it counts down; null shows none. */
    public void setTimer(String id) {
        if (timerId != null) {
            TimerRegistry.getInstance().removeListener(timerId, this);
        }
        timerId = id;
        setVisibility(id == null ? GONE : VISIBLE);
        if (id != null) {
            TimerRegistry.getInstance().addListener(id, this);
            onTick(TimerRegistry.getInstance().getRemaining(id));
        }
    }

    @Override
    public void onTick(int remaining) {
        setText(ResourceUtils.getString(R.string.label_whisper) + " " + remaining);
    }
}
