/*
 * Static helpers that switch call audio between speakerphone and earpiece, mute or unmute the
 * microphone, and mute or unmute a fixed set of streams. Each helper except muteAllStreams first
 * refetches the system AudioManager into the shared static field. A setting is changed only when
 * it differs, and the boolean methods report whether the wanted speakerphone state now holds.
 */
package com.veltenex.voice;

import android.media.AudioManager;

import com.veltenex.config2.AppContext;
import com.veltenex.session.UiPrefs;
import android.content.Context;

public final class AudioRouter {
   private static AudioManager audioManager;

   /**
    * Fetches the AudioManager again on each call. muteAllStreams skips this step, so something
    * else must have set it first.
    */
   private static synchronized void initAudioManager() {
      audioManager = (AudioManager) AppContext.getApplication().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
   }

   public static boolean disableSpeakerphone() {
      boolean result = false;
      initAudioManager();
      if(audioManager.isSpeakerphoneOn()) {
         audioManager.setSpeakerphoneOn(false);
      }

      if(!audioManager.isSpeakerphoneOn()) {
         result = true;
      }

      return result;
   }

   public static void muteMicrophone() {
      initAudioManager();
      if(!audioManager.isMicrophoneMute()) {
         audioManager.setMicrophoneMute(true);
      }
   }

   public static void unmuteMicrophone() {
      initAudioManager();
      if(audioManager.isMicrophoneMute()) {
         audioManager.setMicrophoneMute(false);
      }
   }

   public static boolean enableSpeakerphone() {
      initAudioManager();
      // Stream 0 is raised to its maximum volume before speakerphone is turned on.
      audioManager.setStreamVolume(0, audioManager.getStreamMaxVolume(0), 0);
      if(!audioManager.isSpeakerphoneOn()) {
         audioManager.setSpeakerphoneOn(true);
      }

      return audioManager.isSpeakerphoneOn();
   }

   public static boolean routeAudio() {
      initAudioManager();
      boolean result = false;
      int mode = audioManager.getMode();
      // Speakerphone is used only when the handset_mode preference is off and no wired headset is
      // plugged in; otherwise routing falls back to useEarpiece.
      if(!UiPrefs.getInstance()._getBoolean("handset_mode", false) && !audioManager.isWiredHeadsetOn()) {
         if(mode != 0) {
            audioManager.setMode(0);
         }

         if(!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
         }

         result = audioManager.isSpeakerphoneOn();
      } else {
         result = useEarpiece();
      }

      return result;
   }

   /**
    * Sets mode 0 and turns speakerphone off, returning true when speakerphone is off afterwards.
    */
   public static boolean useEarpiece() {
      boolean result = false;
      initAudioManager();
      if(audioManager.getMode() != 0) {
         audioManager.setMode(0);
      }

      if(audioManager.isSpeakerphoneOn()) {
         audioManager.setSpeakerphoneOn(false);
      }

      if(!audioManager.isSpeakerphoneOn()) {
         result = true;
      }

      return result;
   }

   public static boolean resetAudioRoute() {
      return useEarpiece();
   }

   public static void muteAllStreams() {
      // Streams 4, 8, 3, 2, 1 and 5 are muted here and unmuted in the same order by
      // unmuteAllStreams, so a change to one list belongs in the other.
      audioManager.setStreamMute(4, true);
      audioManager.setStreamMute(8, true);
      audioManager.setStreamMute(3, true);
      audioManager.setStreamMute(2, true);
      audioManager.setStreamMute(1, true);
      audioManager.setStreamMute(5, true);
   }

   public static void unmuteAllStreams() {
      initAudioManager();
      audioManager.setStreamMute(4, false);
      audioManager.setStreamMute(8, false);
      audioManager.setStreamMute(3, false);
      audioManager.setStreamMute(2, false);
      audioManager.setStreamMute(1, false);
      audioManager.setStreamMute(5, false);
   }
}
