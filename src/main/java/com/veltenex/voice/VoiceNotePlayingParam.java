/*
 * Mutable holder for a voice note's id, playback position, maximum and auto-play flag.
 */
package com.veltenex.voice;

public final class VoiceNotePlayingParam {
   private String voiceNoteId;
   private int max;
   private int position;
   private boolean autoPlay;

   public VoiceNotePlayingParam() {
   }

   public VoiceNotePlayingParam(String id) {
      this.voiceNoteId = id;
   }

   public VoiceNotePlayingParam(String id, boolean autoPlay) {
      this.voiceNoteId = id;
      this.autoPlay = autoPlay;
   }

   public final void setVoiceNoteId(String id) {
      this.voiceNoteId = id;
   }

   /**
    * Arguments come as progress first, then max.
    */
   public final void setProgress(int progress, int max) {
      this.max = max;
      this.position = progress;
   }

   public final int getMax() {
      return this.max;
   }

   public final int getPosition() {
      return this.position;
   }

   @Override
   public final String toString() {
      // autoPlay is left out of the string.
      return "BBVoiceNotePlayingParam{mMax=" + this.max + ", mVoiceNoteId=\'" + this.voiceNoteId + '\'' + ", mPosition=" + this.position + '}';
   }

   public final String getVoiceNoteId() {
      return this.voiceNoteId;
   }

   public final boolean getAutoPlay() {
      return this.autoPlay;
   }
}
