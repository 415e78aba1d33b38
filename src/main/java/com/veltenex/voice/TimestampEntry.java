/*
 * A timestamp paired with a handled flag that starts out false.
 */
package com.veltenex.voice;

final class TimestampEntry {
   int time;
   boolean handled;

   public TimestampEntry(int timestamp) {
      this.time = timestamp;
   }
}
