package com.sellevel.jni.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Stand-in for the native media library's call-audio player (not served anywhere): each frame
 * that arrives from the other side (16-bit mono PCM at 8 kHz, as the stand-in recorder makes
 * them) is played at once through Android's AudioTrack on the voice-call stream.
 */
public class BBVoicePlayer {
    private int frameMs = 40;
    private AudioTrack track;

    public void create(BBAudioDevice device) {
    }

    public void init(int codec, int frameMs) {
        this.frameMs = frameMs;
    }

    public synchronized void start() {
        if (track == null) {
            int bufferSize = Math.max(BBVoiceRecorder.SAMPLE_RATE * 2 * frameMs / 1000 * 4, AudioTrack.getMinBufferSize(
                    BBVoiceRecorder.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT));
            track = new AudioTrack(AudioManager.STREAM_VOICE_CALL, BBVoiceRecorder.SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            track.play();
        }
    }

    public synchronized void onDataArrival(int channel, int type, byte[] data, int length) {
        if (track != null) {
            track.write(data, 0, length);
        }
    }

    public synchronized void stopAll() {
        if (track != null) {
            track.stop();
        }
    }

    public synchronized void free() {
        if (track != null) {
            track.release();
            track = null;
        }
    }
}
