package com.sellevel.jni.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native media library's voice-note player (not served anywhere): the frames
 * added (16-bit mono PCM at 8 kHz, as the stand-in recorder makes them) are played in order
 * through Android's AudioTrack on a thread of its own; the callback hears the progress after
 * each frame and the end. stop() ends playing without a callback.
 */
public class BBFilePlayerCpp {
    private final List<byte[]> frames = new ArrayList<byte[]>();
    private int frameMs = 40;
    private BBFilePlayerCallback callback;
    private volatile boolean running;
    private Thread thread;

    public void create() {
    }

    public void init(int codec, int frameMs) {
        this.frameMs = frameMs;
    }

    public void setCallback(BBFilePlayerCallback callback) {
        this.callback = callback;
    }

    public synchronized void addRawFrame(byte[] data, int length) {
        byte[] frame = new byte[length];
        System.arraycopy(data, 0, frame, 0, length);
        frames.add(frame);
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        final List<byte[]> toPlay = new ArrayList<byte[]>(frames);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                play(toPlay);
            }
        }, "voice-note-player");
        thread.start();
    }

    private void play(List<byte[]> toPlay) {
        int duration = toPlay.size() * frameMs;
        int bufferSize = Math.max(BBVoiceRecorder.SAMPLE_RATE * 2 * frameMs / 1000 * 4, AudioTrack.getMinBufferSize(
                BBVoiceRecorder.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT));
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, BBVoiceRecorder.SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        try {
            track.play();
            long started = System.nanoTime() / 1000000;
            int position = 0;
            for (byte[] frame : toPlay) {
                if (!running) {
                    return;
                }
                track.write(frame, 0, frame.length);
                position += frameMs;
                // keeps to the frame rate where the track takes the bytes at once
                long wait = started + position - System.nanoTime() / 1000000;
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                BBFilePlayerCallback cb = callback;
                if (running && cb != null) {
                    cb.OnPlayProgress(position, duration);
                }
            }
            BBFilePlayerCallback cb = callback;
            if (running && cb != null) {
                cb.OnPlayFinished();
            }
        } finally {
            running = false;
            track.release();
        }
    }

    public void stop() {
        running = false;
    }

    public synchronized void free() {
        running = false;
        frames.clear();
        callback = null;
    }
}
