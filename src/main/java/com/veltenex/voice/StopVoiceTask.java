/*
 * Tears down what StartVoiceTask set up: first the player, then the recorder, then the audio
 * device. Each step runs only if its flag is set and clears that flag first, so a second run frees
 * nothing again. It then unmutes the streams.
 */
package com.veltenex.voice;

final class StopVoiceTask implements Runnable {
   final VoiceEngine engine;

   StopVoiceTask(VoiceEngine voiceEngine) {
      this.engine = voiceEngine;
   }

   @Override
   public final void run() {
      if(this.engine.playing) {
         this.engine.playing = false;
         this.engine.player.stopAll();
         this.engine.player.free();
      }

      if(this.engine.capturing) {
         this.engine.capturing = false;
         this.engine.recorder.stop();
         this.engine.recorder.free();
      }

      if(this.engine.deviceCreated) {
         this.engine.deviceCreated = false;
         this.engine.audioDevice.free();
      }

      AudioRouter.unmuteAllStreams();
   }
}
