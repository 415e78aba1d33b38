/*
 * Eagerly created singleton that owns the native recorder, player and audio device, along with
 * flags saying which of them are live. StartVoiceTask and StopVoiceTask read and set these fields
 * from the background executor.
 */
package com.veltenex.voice;

import com.veltenex.loop.BackgroundExecutor;
import com.sellevel.jni.media.BBAudioDevice;
import com.sellevel.jni.media.BBCaptureCallback;
import com.sellevel.jni.media.BBVoicePlayer;
import com.sellevel.jni.media.BBVoiceRecorder;

public final class VoiceEngine {
   private static VoiceEngine instance = new VoiceEngine();
   boolean capturing = false;
   BBVoiceRecorder recorder = new BBVoiceRecorder();
   BBVoicePlayer player = new BBVoicePlayer();
   BBAudioDevice audioDevice = new BBAudioDevice();
   boolean playing = false;
   boolean deviceCreated = false;
   BBCaptureCallback captureCallback = new CaptureCallbackAdapter(this);

   public static VoiceEngine getInstance() {
      return instance;
   }

   private VoiceEngine() {
   }

   /**
    * Creates the audio device once; StopVoiceTask frees it and clears the flag, so the next start
    * creates it again.
    */
   final void initDevice() {
      if(!this.deviceCreated) {
         this.deviceCreated = true;
         this.audioDevice.create();
      }
   }

   public final void startVoice() {
      BackgroundExecutor.getInstance().post(new StartVoiceTask(this));
   }

   public final void feedPlayer(int type, byte[] data, int len) {
      if(this.playing) {
         // Incoming audio reaches the player only while playing is set; otherwise it is dropped.
         this.player.onDataArrival(1, type, data, len);
      }
   }
}
