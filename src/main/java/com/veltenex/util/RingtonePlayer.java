/*
 * Plays short sounds: notification tones from resources through RingtoneManager, and audio files
 * through one shared MediaPlayer that toggles when the same path is requested again. player and
 * currentPath are package-visible so that CompletionListener and ErrorListener can clear them when
 * playback ends or fails. All three entry points are synchronized on the class.
 */
package com.veltenex.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.veltenex.config2.AppContext;
import com.veltenex.session.AppPrefs;
import com.veltenex.voice.AudioRouter;

import java.io.File;
import java.io.IOException;

public final class RingtonePlayer
{
	static String currentPath = "";
	
	static MediaPlayer player;
	
	static synchronized public void playRingtone(int audioResourceId)
	{
		// A tone plays only when the sound and notification preferences are both on (each defaults
		// to true when unset) and silent mode is off.
		boolean allowRingtone = AppPrefs.getInstance()._getBoolean("sound", true);
		allowRingtone = allowRingtone && AppPrefs.getInstance()._getBoolean("notification", true);
		allowRingtone = allowRingtone && !AppPrefs.getInstance().isSilentMode();
	
		if (allowRingtone)
		{
			Ringtone ringtone = RingtoneManager.getRingtone(AppContext.getApplication(), ResourceUtils.getResourceUri(audioResourceId));
			if (ringtone != null)
			{
				ringtone.setStreamType(AudioManager.STREAM_NOTIFICATION);
				ringtone.play();
			}
		}
	}

	static synchronized public void playFile(String mPath) {
		File audioFile = new File(mPath);
		if (audioFile.exists() && audioFile.isFile())
		{			
			// if phone is in silent mode or vibrate mode, do not play
			AudioManager am = (AudioManager) AppContext.getApplication().getSystemService(Context.AUDIO_SERVICE);
			// Checks the system ringer mode, not the app's silent-mode setting that playRingtone
			// uses.
			if (am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
			{
				// Any existing player is stopped, reset and released first, so at most one
				// MediaPlayer exists. isPlaying can throw IllegalStateException before preparation
				// finishes, hence the catch.
				if (player != null)
				{
					try
					{
						if (player.isPlaying())
						{
							player.stop();
						}
					}
					catch (IllegalStateException e)
					{
						Logger.debug("media player may not be initialized yet");
					}
					player.reset();
					player.release();
					player = null;
				}
				
				// playing the same file again stops it
				if (currentPath.equals(mPath))
				{
					// Clearing currentPath here means a third call with the same path starts the
					// file again.
					currentPath = "";
				}
				else
				{
					AudioRouter.enableSpeakerphone();
					
					player = new MediaPlayer();
					player.setOnCompletionListener(new CompletionListener());
					try
					{
						player.setOnPreparedListener(new PreparedListener());
						player.setOnErrorListener(new ErrorListener());
						// currentPath is set before setDataSource so the next call can see it. If
						// setDataSource throws IOException, the catch releases the player and
						// clears the path. prepareAsync returns at once, and preparation continues
						// with the registered listeners.
						currentPath = mPath;
						Uri audioUri = Uri.fromFile(audioFile);
						player.setDataSource(AppContext.getApplication(), audioUri);
						player.setLooping(false);
						player.prepareAsync();
					}
					catch (IOException e)
					{
						Logger.error(e);
						player.release();
						player = null;
						currentPath = "";
					}
				}
			}
		}
		else
		{
			Logger.error("cannot play audio file %s", mPath);
		}
	}

	static synchronized public boolean isPlaying()
	{
		boolean isPlaying = false;
		if (player != null)
		{
			try
			{
				isPlaying = player.isPlaying();
			}
			catch (IllegalStateException e)
			{
				Logger.debug("media player may not be initialized yet");
			}
		}
		return isPlaying;
	}
}
