package com.zalsabex.ui.view.buzz.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.session.SettingsManager;
import com.veltenex.util.ConfigLimits;

/**
 * The voice note of a post: a play button and its length in seconds; a tap plays it (or stops
 * it while it plays).
 */
public class BBVoiceNoteView extends LinearLayout implements View.OnClickListener {
    private final TextView lengthText;
    private String fileId;

    public BBVoiceNoteView(Context context) {
        this(context, null);
    }

    public BBVoiceNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.voice_note_normal_bg);
        ImageView play = new ImageView(context);
        play.setImageResource(R.drawable.voice_play);
        addView(play);
        lengthText = new TextView(context);
        lengthText.setPadding(ConfigLimits.limit5, 0, ConfigLimits.limit5, 0);
        addView(lengthText);
        setOnClickListener(this);
    }

    public void reset() {
        fileId = null;
        lengthText.setText("");
    }

    public void setVoiceInfo(String fileId, int length) {
        this.fileId = fileId;
        setVoiceLengthText(length);
    }

    /**
     * A length of 0 is not known yet and shows nothing.
     */
    public void setVoiceLengthText(int length) {
        lengthText.setText(length > 0 ? length + "''" : "");
    }

    @Override
    public void onClick(View view) {
        if (fileId != null) {
            SettingsManager.getInstance().playVoice(fileId);
        }
    }
}
