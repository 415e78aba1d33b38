/*
 * Refreshes a VoiceNoteRecordView's amplitude image and background from the main loop, and keeps
 * reposting itself while the view is active. It reads the view's active and cancelMode flags. It
 * writes magnitudeLevel and the images, and takes loudness from VoiceRecorder's lastCaptureSize.
 * When cancelMode is true, the normal branch runs.
 */
package com.veltenex.ui.control;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.voice.VoiceRecorder;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

/**
 * Polls every 400 ms: amplitude images in normal mode, a warning image when cancelMode is false,
 * and stops once inactive.
 */
final class AmplitudeUpdater implements Runnable {

    /**
     * This view shares its package-private state with this runnable. The view sets active and
     * cancelMode, and this runnable writes magnitudeLevel and the images.
     */
    final VoiceNoteRecordView view;

    AmplitudeUpdater(VoiceNoteRecordView voicenoterecordview) {
        view = voicenoterecordview;
    }

    /**
     * Each run takes exactly one of three branches. The first two repost this same instance, so
     * the polling chain continues until active is cleared.
     */
    public final void run() {
        if(view.active && view.cancelMode) {
            view.containerView.setBackgroundDrawable(ResourceUtils.getDrawable(DrawableResourceIds.voice_note_normal_bg));
            // Integer division by 25 sets the level: 0 to 24 gives 0, 60 gives 2, and 100 or more
            // gives 4 or higher.
            view.magnitudeLevel = VoiceRecorder.getInstance().lastCaptureSize / 25;
			Logger.d((new StringBuilder("Magnitude Detecting")).append(VoiceRecorder.getInstance().lastCaptureSize).toString(), ""); 
			// A negative capture size gives a negative level, which also lands in default.
			switch (view.magnitudeLevel) {
			case 0:
                view.amplitudeView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.voice_talking_0));
				break;
			case 1:
                view.amplitudeView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.voice_talking_1));
				break;
			case 2:
                view.amplitudeView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.voice_talking_2));
				break;
			case 3:
                view.amplitudeView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.voice_talking_3));
				break;
			case 4:
                view.amplitudeView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.voice_talking_4));
				break;
			// Levels above 4 reuse the loudest image.
			default:
                view.amplitudeView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.voice_talking_4));
				break;
			}
            
            MainLoop.getInstance().postDelayed(this, 400);
        } else if(!view.cancelMode && view.active) {
            view.amplitudeView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.icon_uturn));
            view.containerView.setBackgroundDrawable(ResourceUtils.getDrawable(DrawableResourceIds.voice_note_alert_bg));
            MainLoop.getInstance().postDelayed(this, 400);
        } else {
            // When inactive, this shows the quietest image and does not repost, which ends the
            // chain.
            view.magnitudeLevel = 0;
            view.amplitudeView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.voice_talking_0));
        }
    }
}
