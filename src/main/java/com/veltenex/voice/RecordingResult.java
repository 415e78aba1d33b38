/*
 * Holds the result of finishRecording: the encoded voice note bytes and its duration.
 */
package com.veltenex.voice;

public final class RecordingResult {
    public byte[] data;
    /**
     * 40 ms per captured item.
     */
    public int durationMs;
}
