/*
 * Moves the radar animation's progress bar from 0 to 100 over the countdown, ticking every 200 ms.
 * On finish it posts on_radar_stop with Event2(false) only if the animation is not stopped, and in
 * every case marks the animation as no longer searching.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.os.CountDownTimer;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;

final class RadarCountDownTimer extends CountDownTimer {

	final BBRadarAnimationView radarAnimation;
	final int durationSeconds;

	RadarCountDownTimer(BBRadarAnimationView radarAnimationView, long millisInFuture, long countDownInterval, int durationInSeconds) {
		super(millisInFuture, 200L);
		radarAnimation = radarAnimationView;
		durationSeconds = durationInSeconds;
	}

	@Override
	public final void onTick(long remaining) {
		// With durationSeconds 10 and 2500 ms remaining, elapsed is 7500 and progress is 750000 /
		// 10000 = 75.
		long millisElapsed = durationSeconds * 1000 - remaining;
		int millisTotal = durationSeconds * 1000;
		int progress = (int)(millisElapsed * 100L) / millisTotal;
		radarAnimation.progressBar.setProgress(progress);
	}

	@Override
	public final void onFinish() {
		if(!radarAnimation.stopped) {
			EventBus2.getInstance().post("on_radar_stop", new Event2(false));
		}
		radarAnimation.searching = false;
		
	}
}
