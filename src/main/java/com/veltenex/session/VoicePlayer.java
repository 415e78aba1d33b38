/*
 * Single instance that plays one voice note at a time through a native file player. play and stop
 * are synchronized, and both free the current player first. play then either posts ReplayVoiceTask
 * to the main loop, when the same path is already playing, or posts StartVoiceTask to the
 * background executor to build a new player. Proximity changes switch between earpiece and normal
 * routing only while playing.
 */
package com.veltenex.session;

import com.veltenex.device.sensor.ProximityListener;
import com.veltenex.device.sensor.ProximityMonitor;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.voice.AudioRouter;
import com.squareup.wire.Wire;
import com.sellevel.jni.media.BBFilePlayerCpp;

final class VoicePlayer implements ProximityListener {

	private static VoicePlayer instance = new VoicePlayer();
	
	public static VoicePlayer getInstance() {
		return instance;	
	}

	@Override
	public final void onProximityChanged(boolean useEarpiece) {
		if (playing) {
			if (useEarpiece) {
				AudioRouter.useEarpiece();
			} else {
				AudioRouter.routeAudio();
			}
		}	
	}

	private VoicePlayer() {}

	BBFilePlayerCpp player;
	String currentPath;
	boolean playing;
	private long lastPlayTime = 0;

	VoiceTaskOwner playerCallback = new VoiceTaskOwner();

	ProximityMonitor stateListener = new ProximityMonitor(this);
	
	public final synchronized void play(String path) {
		long curTime = TimeUtil.nowMillis();
		// Calls that come less than 1500 ms after the last accepted one are dropped unless a
		// releaseListener is set. A call at t=1000 followed by one at t=2000 gives 1000 < 1500, so
		// the second is ignored and lastPlayTime stays 1000.
		if (curTime - lastPlayTime < 1500) {
			if (SettingsManager.releaseListener == null) {
				Logger.info("unable to initialize two voice note playing within 1 second");
				return;
			}
		}
		lastPlayTime = curTime;
		// Requesting the note that is already playing acts as a toggle: the player is freed, the
		// stop event is posted, and SettingsManager's pendingTask is cancelled instead of starting
		// again.
		if (playing && currentPath != null && currentPath.equals(path)) {
			releasePlayer();
			MainLoop.getInstance().post(new ReplayVoiceTask(this, path));

			MainLoop.getInstance().cancel(SettingsManager.getInstance().pendingTask);
		} else {
			releasePlayer();
			BackgroundExecutor.getInstance().post(new StartVoiceTask(this, path));
		}
	}

	public final synchronized void stop() {
		releasePlayer();
		AudioRouter.useEarpiece();
		MainLoop.getInstance().post(new ReleaseVoiceTask(this));
	}

	private void releasePlayer() {
		// currentPath is cleared even when no player exists, so a later same-path check cannot
		// match a stale path.
		currentPath = null;
		if (player != null) {
			
			Logger.info("Start Free new instance====>>>");
			// The monitor and native player are stopped only when marked playing, while free runs
			// for any existing player and the field is then nulled.
			if (playing) {
				playing = false;
				stateListener.stop();
				player.stop();
			}
			
			Logger.info("ongoing Free new instance=======");
			player.free();
			player = null;
			Logger.info("end Free new instance <<<====");
		}
	}

	Wire wire = new Wire();

    public final void markNotPlaying() {
        this.playing = false;
    }
}
