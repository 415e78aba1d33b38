package com.sellevel.jni.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Stand-in for the native media library's voice recorder (not served anywhere): it records from
 * the microphone through Android's AudioRecord, 16-bit mono PCM at 8 kHz, and hands the capture
 * handler one frame of the set length (ms) at a time, on a thread of its own. The native codec is
 * not had, so frames stay PCM.
 */
public class BBVoiceRecorder {
    static final int SAMPLE_RATE = 8000;

    private int frameMs = 40;
    private BBCaptureCallback handler;
    private volatile boolean running;
    private Thread thread;

    public void create(BBAudioDevice device) {
    }

    public void setWaveEncoding(int codec, int frameMs) {
        this.frameMs = frameMs;
    }

    public void enableEcho(boolean enabled) {
    }

    public void setCaptureDataHandler(BBCaptureCallback handler) {
        this.handler = handler;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                capture();
            }
        }, "voice-recorder");
        thread.start();
    }

    private void capture() {
        int frameBytes = SAMPLE_RATE * 2 * frameMs / 1000;
        int bufferSize = Math.max(frameBytes * 4, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            record.startRecording();
            long started = System.nanoTime() / 1000000;
            int timestamp = 0;
            while (running) {
                byte[] frame = new byte[frameBytes];
                int read = 0;
                while (running && read < frameBytes) {
                    int n = record.read(frame, read, frameBytes - read);
                    if (n < 0) {
                        return;
                    }
                    read += n;
                }
                if (read < frameBytes) {
                    return;
                }
                // keeps to the frame rate where the source answers at once
                long wait = started + timestamp + frameMs - System.nanoTime() / 1000000;
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                BBCaptureCallback callback = handler;
                if (running && callback != null) {
                    callback.OnGetCaptureData(timestamp, frame, frameBytes, rms(frame));
                }
                timestamp += frameMs;
            }
        } finally {
            record.release();
        }
    }

    private static float rms(byte[] pcm) {
        double sum = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            short sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += sample * (double) sample;
        }
        return (float) Math.sqrt(sum / Math.max(1, pcm.length / 2));
    }

    /** Returns once the last frame has been handed over. */
    public void stop() {
        Thread t;
        synchronized (this) {
            running = false;
            t = thread;
            thread = null;
        }
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void free() {
        stop();
        handler = null;
    }
}
