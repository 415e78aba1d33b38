/*
 * Updates a voice-note view's time label once per second while the note is playing, writing the
 * elapsed seconds followed by a seconds label and then counting up.
 */
package com.veltenex.ui.control;

import android.widget.TextView;

import com.veltenex.loop.MainLoop;

final class VoiceNoteTimerTask
implements Runnable {
    final VoiceNotePlayDrawable drawable;

    VoiceNoteTimerTask(VoiceNotePlayDrawable p) {
        super();
        this.drawable = p;
    }

    @Override
    public final void run() {
        // Stops rescheduling once playback ends or the elapsed count reaches the length. Starting
        // from 0, a length of 3 shows 0, 1 and 2.
        if(this.drawable.view.playing && this.drawable.view.elapsedSeconds < this.drawable.view.length) {
            TextView view = this.drawable.view.timeText;
            StringBuilder builder = new StringBuilder();
            builder.append(this.drawable.view.elapsedSeconds).append(BBChatVoiceNoteView.secondsLabel);
            view.setText(builder.toString());
            ++this.drawable.view.elapsedSeconds;
            MainLoop.getInstance().postDelayed(this, 1000);
        }

    }
}
