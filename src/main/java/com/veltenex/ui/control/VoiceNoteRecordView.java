/*
 * Popup for voice note recording. showAtCenter sets the first cancel hint, shows the popup, resets
 * the amplitude image and background, and posts an AmplitudeUpdater on the main loop after a delay
 * of 300. setCancelMode swaps the hint text and refreshes the popup only on a real mode change.
 * reset clears the level and both flags.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.loop.MainLoop;
import com.veltenex.ui.base.DismissCallback;

public final class VoiceNoteRecordView extends PopupController
        implements DismissCallback {
    public VoiceNoteRecordView(Context context) {
        super(context);
        recording = false;
        active = false;
        magnitudeLevel = 0;
        // The content view must be set before the findViewById lookups below, which search it.
        setContentView(Layout2.voicenote_record_view);
        amplitudeView = (ImageView)
                findViewById(R.id.voice_amplitude);
        amplitudeView.setImageDrawable(
                com.veltenex.util.ResourceUtils.getDrawable(
                        DrawableResourceIds.voice_talking_0));
        containerView = (LinearLayout)
                findViewById(R.id.voice_note_container);
    }

    /**
     * Set true once showAtCenter finishes and false again by reset.
     */
    boolean active;
    ImageView amplitudeView;
    boolean cancelMode;
    LinearLayout containerView;
    /**
     * Starts at 0 on construction and on reset; nothing in this class raises it.
     */
    int magnitudeLevel;
    private boolean recording;

    @Override
    public final void onDismissed() {
        if (recording) {
        }
    }

    /**
     * Leaves cancelMode, the hint text and the current images as they are.
     */
    public final void reset() {
        magnitudeLevel = 0;
        recording = false;
        active = false;
    }

    @Override
    public final void showAtCenter(View view) {
        m_popup.setFocusable(false);
        m_popup.setOutsideTouchable(true);
        // Starts in cancel mode with the move-up hint, so a later setCancelMode(true) changes
        // nothing until false has been set.
        cancelMode = true;
        ((TextView) findViewById(R.id.voice_note_info)).setText(
                com.veltenex.util.ResourceUtils.getString(R.string.bt_move_up_to_cancel));
        super.showAtCenter(view);
        // Done on every showing, so each one starts from the first amplitude image and the normal
        // background.
        amplitudeView.setImageDrawable(
                com.veltenex.util.ResourceUtils.getDrawable(
                        DrawableResourceIds.voice_talking_0));
        containerView.setBackgroundDrawable(
                com.veltenex.util.ResourceUtils.getDrawable(
                        DrawableResourceIds.voice_note_normal_bg));
        MainLoop.getInstance().postDelayed(
                new AmplitudeUpdater(this), 300);
        active = true;
    }

    public final void setCancelMode(boolean canceled) {
        // Comparing with the current mode skips the text rewrite and popup update when nothing
        // changes.
        if (canceled != cancelMode) {
            // True selects the move-up hint that showAtCenter also sets, and false selects the
            // release hint.
            cancelMode = canceled;
            ((TextView) findViewById(R.id.voice_note_info))
                    .setText(canceled
                            ? com.veltenex.util.ResourceUtils.getString(
                                    R.string.bt_move_up_to_cancel)
                            : com.veltenex.util.ResourceUtils.getString(
                                    R.string.bt_release_to_cancel));
            m_popup.update();
        }
    }
}
