/*
 * Looping frame animation for a voice-note view that also drives the view's elapsed-time counter.
 * Style 5 uses the right-hand frame set, and any other style uses the left-hand set. startPlaying
 * starts the frames and posts the timer task, and stopPlaying stops both.
 */
package com.veltenex.ui.control;

import android.graphics.drawable.AnimationDrawable;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.ResourceUtils;

final class VoiceNotePlayDrawable
extends AnimationDrawable {
    private int style;
    final BBChatVoiceNoteView view;

    VoiceNotePlayDrawable(BBChatVoiceNoteView v, int style) {
        super();
        // This default is overwritten by the constructor argument below.
        this.style = 5;
        this.updater = new VoiceNoteTimerTask(this);
        this.view = v;
        this.style = style;
        // Frames run 1 + 333 + 333 + 332 + 1 = 1000 ms per cycle, with the same one-millisecond
        // frame at both ends.
        if(this.style == 5) {
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play_y), 1);
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play_right_3), 333);
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play_right_1), 333);
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play_right_2), 332);
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play_y), 1);
        }
        else {
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play), 1);
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play_left_3), 333);
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play_left_1), 333);
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play_left_2), 332);
            this.addFrame(ResourceUtils.getDrawable(DrawableResourceIds.voice_play), 1);
        }

        this.setOneShot(false);
    }

    public final void startPlaying() {
        this.start();
        // The timer task reposts itself every second, so removing it in stopPlaying is what ends
        // the counter.
        MainLoop.getInstance().post(this.updater);
    }

    public final void stopPlaying() {
        this.stop();
        MainLoop.getInstance().removeCallbacks(this.updater);
    }

    private Runnable updater;
}
