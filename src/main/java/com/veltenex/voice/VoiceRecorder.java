/*
 * Singleton wrapper around a native voice recorder and audio device. startRecording creates both
 * once per session, installs CaptureCallback, starts a fresh note builder and begins capture. The
 * callback fills that builder frame by frame. finishRecording then builds the bytes and duration
 * and frees the native objects, while stopRecording frees them without producing a result. The
 * recording flag tracks whether the native objects currently exist.
 */
package com.veltenex.voice;

import LocalApp.AuthCache.BBVoiceNoteFormat;

import com.veltenex.session.SettingsManager;
import com.veltenex.util.Logger;
import com.sellevel.jni.media.BBAudioDevice;
import com.sellevel.jni.media.BBCaptureCallback;
import com.sellevel.jni.media.BBVoiceRecorder;

public final class VoiceRecorder {
    private static VoiceRecorder instance = new VoiceRecorder();

    public static VoiceRecorder getInstance() {
        return instance;
    }

    private BBCaptureCallback captureCallback = new CaptureCallback(this);

    /**
     * Overwritten with each frame's length by CaptureCallback.
     */
    public int lastCaptureSize = 20;

    /**
     * True between native create in startRecording and free in stopRecording or finishRecording.
     */
    private boolean recording = false;
    private BBVoiceRecorder recorder = new BBVoiceRecorder();
    private BBAudioDevice audioDevice = new BBAudioDevice();

    /**
     * Replaced on every startRecording, so each call begins an empty note.
     */
    BBVoiceNoteFormat.Builder noteBuilder;

    private VoiceRecorder() {

    }

    public final synchronized void startRecording() {
        // Marked active on every call, even when already recording.
        SettingsManager.getInstance().setRecordingActive(true);
        // Native objects are created only when not already recording, so a repeated start reuses
        // them and just restarts capture with a new builder.
        if (!recording) {
            recording = true;

            audioDevice.create();
            recorder.create(audioDevice);
            recorder.setWaveEncoding(1, 40);
            recorder.enableEcho(false);
            recorder.setCaptureDataHandler(captureCallback);
        }

        noteBuilder = new BBVoiceNoteFormat.Builder();
        recorder.start();
    }

    public final void stopRecording() {
        if (recording) {
            recorder.stop();
            recorder.free();
            audioDevice.free();
            recording = false;
        }
    }

    /**
     * Must follow startRecording; otherwise noteBuilder is null. The duration is 40 ms per item,
     * so 25 captured items give 1000 ms.
     */
    public final RecordingResult finishRecording() {
        recorder.stop();

        int durationMs = 0;

        BBVoiceNoteFormat format = null;
        byte[] b = null;
        synchronized (this) {
            format = noteBuilder.build();
            durationMs = 40 * format.Item.size();
            b = format.toByteArray();
        }

        Logger.d("before free Recording....:%d", b.length);
        // Native objects are freed only after the note bytes are built, and then recording is
        // reset so the next start creates them again.
        recorder.free();
        audioDevice.free();

        RecordingResult result = new RecordingResult();
        result.data = b;
        result.durationMs = durationMs;
        recording = false;

        return result;
    }
}
