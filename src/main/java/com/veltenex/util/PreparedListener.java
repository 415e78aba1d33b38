package com.veltenex.util;

import android.media.MediaPlayer;

/**
 * Starts the file RingtonePlayer.playFile prepared once it is ready.
 */
final class PreparedListener implements MediaPlayer.OnPreparedListener
{
	@Override
	public final void onPrepared(final MediaPlayer mp)
	{
		mp.start();
	}
}
