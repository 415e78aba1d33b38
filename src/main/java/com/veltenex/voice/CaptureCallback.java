/*
 * Receives captured audio frames from the native recorder. It appends each frame to the owning
 * VoiceRecorder's noteBuilder as an item with its timestamp and content. Needs startRecording to
 * have set noteBuilder first.
 */
package com.veltenex.voice;

import LocalApp.AuthCache.BBVoiceNoteFormat;

import com.squareup.wire.ByteString;
import com.sellevel.jni.media.BBCaptureCallback;

import java.util.ArrayList;

final class CaptureCallback implements BBCaptureCallback {
	final VoiceRecorder owner;
	
	CaptureCallback(VoiceRecorder voiceRecorder) {
		owner = voiceRecorder;
	}
	
	@Override
    public final void OnGetCaptureData(int timestamp, byte[] data, int dataLen, float rms) {
        synchronized (this) {
            BBVoiceNoteFormat.BBVoiceNoteItem.Builder item = new BBVoiceNoteFormat.BBVoiceNoteItem.Builder();
            // Remembers the size of the most recent frame.
            owner.lastCaptureSize = dataLen;

            item.Ts(timestamp);
            // Only the first dataLen bytes are copied, so a buffer larger than the frame is fine.
            item.Content(ByteString.of(data, 0, dataLen));

            // The item list is created on the first frame of each new builder.
            if (owner.noteBuilder.Item == null) {
                owner.noteBuilder.Item = new ArrayList<BBVoiceNoteFormat.BBVoiceNoteItem>();
            }

            owner.noteBuilder.Item.add(item.build());
        }
    }
}
