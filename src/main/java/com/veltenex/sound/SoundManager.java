package com.veltenex.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;

/**
 * The sounds of the call screen: the phone's ringtone and vibration for a call coming in, the
 * ringback, busy and hang-up tones of the telephone network for the others. One sound plays at a
 * time.
 */
public final class SoundManager {
    private static final SoundManager instance = new SoundManager();
    private static final long[] RING_VIBRATION = {0, 1000, 1000};

    /** Callers reach the call sounds through this group name; it is the manager itself. */
    public final SoundManager callSounds = this;

    private Ringtone ringtone;
    private ToneGenerator toneGenerator;

    public static SoundManager getInstance() {
        return instance;
    }

    private SoundManager() {
    }

    public synchronized void playIncomingRing() {
        stopSound();
        Context context = AppContext.getApplication();
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.setLooping(true);
            ringtone.play();
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(RING_VIBRATION, 1);
        }
    }

    /** Rings until stopSound. */
    public synchronized void playOutgoingRing() {
        playTone(ToneGenerator.TONE_SUP_RINGTONE, -1);
    }

    public synchronized void playBusyTone() {
        playTone(ToneGenerator.TONE_SUP_BUSY, 3000);
    }

    public synchronized void playHangupTone() {
        playTone(ToneGenerator.TONE_PROP_PROMPT, 1000);
    }

    private void playTone(int tone, int durationMs) {
        stopSound();
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            toneGenerator.startTone(tone, durationMs);
        } catch (RuntimeException e) {
            Logger.error(e);
            toneGenerator = null;
        }
    }

    public synchronized void stopSound() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    public void stopVibrate() {
        Vibrator vibrator = (Vibrator) AppContext.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
