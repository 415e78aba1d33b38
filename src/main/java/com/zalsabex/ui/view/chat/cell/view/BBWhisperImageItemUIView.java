package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.veltenex.ui.control.BBImageThumbView;

/**
 * A whisper picture message: its thumb, marked as a whisper picture, with the message's tag. A tap
 * shows the picture over the chat with the seconds its whisper has left.
 */
public final class BBWhisperImageItemUIView extends RelativeLayout {
    private final BBImageThumbView thumbView;
    /** The timer of a received whisper, null for an own one. */
    private String whisperTimerId;

    /** The group and club rows pass a number of their kind; the row looks the same with it. */
    public BBWhisperImageItemUIView(Context context, int kind, String tag) {
        super(context);
        thumbView = new BBImageThumbView(context);
        thumbView.setWhisperImage(true);
        thumbView.setTag(tag);
        addView(thumbView);
    }

    /** A long press on the picture, which takes the taps, is the row's. */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
        thumbView.setOnLongClickListener(listener);
    }

    public void setImageInfo(String thumbName, String imageName) {
        thumbView.setImagePath(imageName);
        thumbView.setThumbPath(thumbName);
    }

    public void setWhisperTimer(String timerId) {
        whisperTimerId = timerId;
    }

    public String getWhisperTimer() {
        return whisperTimerId;
    }
}
