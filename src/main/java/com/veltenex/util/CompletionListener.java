/*
 * On playback end, releases the player, turns the speakerphone off, and clears RingtonePlayer's
 * shared player and path.
 */
package com.veltenex.util;

import android.media.MediaPlayer;

import com.veltenex.voice.AudioRouter;

final class CompletionListener implements MediaPlayer.OnCompletionListener
{
	@Override
	public final void onCompletion(final MediaPlayer mp)
	{
		mp.release();
		AudioRouter.disableSpeakerphone();
		RingtonePlayer.player = null;
		RingtonePlayer.currentPath = "";
	}
}
