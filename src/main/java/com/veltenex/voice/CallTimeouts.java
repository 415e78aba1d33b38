/*
 * Lazily created singleton that keeps two per-user timestamp maps. setTimeout writes timeoutMap,
 * and isExpired and acquirePending read it. pendingMap is used by setPending, isPendingValid and
 * markHandled. Each entry carries a handled flag so that it is acted on at most once.
 */
package com.veltenex.voice;

import com.veltenex.config2.AppConfig;
import com.veltenex.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public final class CallTimeouts {
   private static CallTimeouts instance;
   private Map<Integer, TimestampEntry> timeoutMap = new HashMap<>();
   private Map<Integer, TimestampEntry> pendingMap = new HashMap<>();

   public static CallTimeouts getInstance() {
      if(instance == null) {
         instance = new CallTimeouts();
      }

      return instance;
   }

   private CallTimeouts() {
   }

   public final void setTimeout(int userId, int timestamp) {
      this.timeoutMap.put(userId, new TimestampEntry(timestamp));
   }

   // Entries older than 60 seconds count as expired.
   public final boolean isExpired(int userId) {
      boolean result = true;
      if(this.timeoutMap.containsKey(userId)) {
         // With now at 1000 and an entry at 930, the cutoff is 940, so the user counts as expired;
         // a user with no entry is expired too.
         int cutoff = TimeUtil.now() - 60;
         result = this.timeoutMap.get(userId).time < cutoff;
      }

      return result;
   }

   public final void clearTimeout(int userId) {
      this.timeoutMap.remove(userId);
   }

   public final boolean acquirePending(int userId) {
      boolean result = false;
      if(!this.timeoutMap.containsKey(userId)) {
         result = false;
      } else {
         // Succeeds at most once per entry: the first success marks the entry handled, and later
         // calls fail until setTimeout stores a fresh one.
         int cutoff = TimeUtil.now() + AppConfig.extraFlag - 60;
         TimestampEntry entry = this.timeoutMap.get(userId);
         if(entry.time >= cutoff && !entry.handled) {
            result = true;
         }

         if(result) {
            entry.handled = true;
         }
      }

      return result;
   }

   public final void setPending(int userId, int timestamp) {
      // Keeps the newest timestamp; an equal or older one leaves the existing entry and its
      // handled flag in place.
      if(!this.pendingMap.containsKey(userId) || this.pendingMap.get(userId).time < timestamp) {
         this.pendingMap.put(userId, new TimestampEntry(timestamp));
      }

   }

   public final boolean isPendingValid(int userId) {
      boolean result = false;
      if(this.pendingMap.containsKey(userId)) {
         int now = TimeUtil.now() + AppConfig.extraFlag;
         TimestampEntry entry = this.pendingMap.get(userId);
         // An entry at 500 is still valid when now plus extraFlag is 560, and no longer valid at
         // 561.
         if(now - entry.time <= 60 && !entry.handled) {
            result = true;
         }
      }

      return result;
   }

   public final void markHandled(int userId) {
      TimestampEntry entry = this.pendingMap.get(userId);
      if(entry != null) {
         entry.handled = true;
      }

   }
}
