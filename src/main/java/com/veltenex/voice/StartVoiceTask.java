/*
 * Switches to call audio and starts native capture and playback; VoiceEngine posts it to the
 * background executor. The recorder and player are created only once until StopVoiceTask clears
 * their flags, while recorder.start runs on every pass.
 */
package com.veltenex.voice;

import com.veltenex.util.Logger;

final class StartVoiceTask implements Runnable {
   final VoiceEngine engine;

   StartVoiceTask(VoiceEngine voiceEngine) {
      this.engine = voiceEngine;
   }

   @Override
   public final void run() {
      Logger.debug("Change to Voice Call Mode.");
      boolean ret = AudioRouter.disableSpeakerphone();
      if(ret) {
         Logger.debug("Set Voice Mode OK");
         // Streams are muted only after disableSpeakerphone has succeeded, and that call also
         // fetched the AudioManager that muteAllStreams uses.
         AudioRouter.muteAllStreams();
      } else {
         Logger.error("setSpeakerphoneOn failed.");
      }

      this.engine.initDevice();
      if(!this.engine.capturing) {
         this.engine.capturing = true;
         this.engine.recorder.create(this.engine.audioDevice);
         this.engine.recorder.setWaveEncoding(1, 40);
         this.engine.recorder.setCaptureDataHandler(this.engine.captureCallback);
      }

      Logger.debug("start capture!");
      this.engine.recorder.start();
      // This repeat of initDevice does nothing while deviceCreated is still true.
      this.engine.initDevice();
      if(!this.engine.playing) {
         this.engine.playing = true;
         this.engine.player.create(this.engine.audioDevice);
         Logger.debug("__checkPlayer: init");
         this.engine.player.init(1, 40);
         Logger.debug("__checkPlayer: Finish PrePlay ,Start Play");
         this.engine.player.start();
         Logger.debug("__checkPlayer: Finish Play");
      }

   }
}
