package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.util.ResourceUtils;

/**
 * A message bubble: the text, for own messages the sending state, and for a received whisper the
 * seconds it has left.
 */
public final class BBChatTextItemUIView extends LinearLayout {
    private final TextView textView;
    private final ImageView stateView;
    private final BBWhisperTimerView whisperTimerView;

    public BBChatTextItemUIView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        textView = new TextView(context);
        stateView = new ImageView(context);
        whisperTimerView = new BBWhisperTimerView(context);
        whisperTimerView.setVisibility(GONE);
        addView(stateView);
        addView(textView);
        addView(whisperTimerView);
    }

    /** Own messages sit on the right with their state; received ones on the left. */
    public void setMessage(String text, boolean own, int stateRes) {
        textView.setText(text);
        setGravity(own ? Gravity.RIGHT : Gravity.LEFT);
        if (own) {
            stateView.setImageDrawable(ResourceUtils.getDrawable(stateRes));
            stateView.setVisibility(VISIBLE);
        } else {
            stateView.setVisibility(GONE);
        }
    }

    /**
     * Shows the seconds left on the whisper timer of the id as it counts down; null shows none.
     */
    public void setWhisperTimer(String timerId) {
        whisperTimerView.setTimer(timerId);
    }

    public String getText() {
        return textView.getText().toString();
    }
}
