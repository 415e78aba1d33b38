/*
 * Forwards each buffer captured by the native recorder, with its type and length, to the voice
 * stream client; the volume argument is not used.
 */
package com.veltenex.voice;

import com.veltenex.util.Logger;
import com.veltenex.voicestream.VoiceStreamClient;
import com.sellevel.jni.media.BBCaptureCallback;

final class CaptureCallbackAdapter implements BBCaptureCallback {
   final VoiceEngine engine;

   CaptureCallbackAdapter(VoiceEngine voiceEngine) {
      this.engine = voiceEngine;
   }

   @Override
   public final void OnGetCaptureData(int type, byte[] data, int length, float volume) {
      Logger.debug("Get CaptureData:%d", new Object[]{Integer.valueOf(length)});
      VoiceStreamClient.getInstance().send(type, data, length);
   }
}
