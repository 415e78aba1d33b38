/*
 * On a playback error, resets, releases and clears RingtonePlayer's shared player; returning true
 * marks the error handled, so no completion callback follows.
 */
package com.veltenex.util;

import android.media.MediaPlayer;

final class ErrorListener implements MediaPlayer.OnErrorListener
{
	@Override
	public final boolean onError(final MediaPlayer mp, final int what, final int extra)
	{
		Logger.debug("media player error %d %d", what, extra);
		RingtonePlayer.player.reset();
		RingtonePlayer.player.release();
		RingtonePlayer.player = null;
		return true;
	}
}
