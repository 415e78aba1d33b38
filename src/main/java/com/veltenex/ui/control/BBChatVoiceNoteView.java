/*
 * A horizontal row showing a voice note's length in seconds beside an animated
 * VoiceNotePlayDrawable. The constructor's gravity decides the order and margins of the two
 * children. setLength sets the text and a width from ProfileUtils.scaleByLevel. updateProgress and
 * stopPlaying update the seconds text and start or stop the animation, with the playing flag
 * keeping the two in step.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.config2.LayoutConstants;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ProfileUtils;
import com.veltenex.util.ResourceUtils;
import com.veltenex.voice.VoiceNotePlayingParam;
import com.ixtefen.android.widget.BTextView;

public class BBChatVoiceNoteView extends LinearLayout {

    private final VoiceNotePlayDrawable animDrawable;
    BTextView timeText;
    int elapsedSeconds = 0;
    /**
     * Resolved once, when the class is first loaded, and shared by every instance.
     */
    public static final String secondsLabel = ResourceUtils.getString(R.string.label_seconds);
    /**
     * Note length in seconds; the progress text scales the played fraction by it.
     */
    int length;
    /**
     * Set by the first updateProgress and cleared by stopPlaying, so the drawable is started and
     * stopped once per playback.
     */
    boolean playing = false;

    public BBChatVoiceNoteView(Context context, int gravity) {
        super(context);

        animDrawable = new VoiceNotePlayDrawable(this, gravity);
        this.setGravity(gravity | Gravity.CENTER_VERTICAL);
        this.setOrientation(LinearLayout.HORIZONTAL);

        this.setPadding(0, ConfigLimits.limit5, 0, ConfigLimits.limit5);
        this.setMinimumHeight(LayoutConstants.minItemHeight);

        timeText = new BTextView(context);
        // Any gravity other than exactly Gravity.LEFT takes this branch, placing the text first
        // and the animation at the end; LEFT reverses the order and aligns the text right.
        if (gravity != Gravity.LEFT) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.weight = 1f;
            params.leftMargin = ConfigLimits.limit5;
            timeText.setGravity(Gravity.LEFT);
            timeText.setTextColor(ResourceUtils.getColor(R.color.time_font_style_color));

            LayoutParams animParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ImageView animView = new ImageView(context);
            animParams.rightMargin = ConfigLimits.limit5;
            animView.setBackgroundDrawable(animDrawable);

            this.addView(timeText, params);
            this.addView(animView, animParams);
        } else {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = ConfigLimits.limit5;
            timeText.setGravity(Gravity.RIGHT);
            timeText.setTextColor(ResourceUtils.getColor(R.color.time_font_style_color));

            LayoutParams animParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ImageView animView = new ImageView(context);
            animParams.leftMargin = ConfigLimits.limit5;
            animView.setBackgroundDrawable(animDrawable);

            this.addView(animView, animParams);
            this.addView(timeText, params);
        }
        this.setFocusable(false);
    }

    public void setLength(int length) {

        this.length = length;

        timeText.setText(String.format("%ds", length));

        int newWidth = ProfileUtils.scaleByLevel(length);
        // Once the view has layout params, they are resized in place; before that, RelativeLayout
        // params with the new width are set.
        if (this.getLayoutParams() != null) {
            this.getLayoutParams().width = newWidth;
        } else {
            RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(newWidth, LayoutParams.WRAP_CONTENT);
            this.setLayoutParams(newParams);
        }
        this.requestLayout();
    }

    public final void updateProgress(VoiceNotePlayingParam param) {
        // Each update sets the text; the first also starts the animation, which runs until
        // stopPlaying clears playing. Position 3000 of max 10000 for a 20 s note shows 6. A max of
        // 0 divides by float zero rather than throwing.
        elapsedSeconds = (int) (param.getPosition() / (float) param.getMax() * length);
        timeText.setText(elapsedSeconds + secondsLabel);
        if (!playing) {
            animDrawable.startPlaying();
            playing = true;
        }
    }

    public final void stopPlaying(boolean completed) {
        // Calls when nothing is playing change nothing.
        if (playing) {
            elapsedSeconds = 0;
            animDrawable.stopPlaying();
            // After a completed playback the last frame and progress text stay; an interrupted one
            // returns to the first frame and the full length.
            if (!completed) {
                animDrawable.selectDrawable(0);
                timeText.setText(length + secondsLabel);
            }
            playing = false;
        }
    }
}
