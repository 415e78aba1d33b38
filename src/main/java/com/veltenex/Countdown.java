package com.veltenex;

import com.veltenex.loop.MainLoop;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A countdown in seconds under an id. Once started, its CountdownTask ticks every second and, after
 * the tick at 0, tells the finish listeners.
 */
public final class Countdown {
   final String countdownId;
   int remaining;
   final ConcurrentHashMap<CountdownFinishListener, Boolean> finishListeners = new ConcurrentHashMap<CountdownFinishListener, Boolean>();
   final ConcurrentHashMap<CountdownTickListener, Boolean> tickListeners = new ConcurrentHashMap<CountdownTickListener, Boolean>();
   final Runnable tickTask = new CountdownTask(this);
   private boolean started;

   public Countdown(String id) {
      this.countdownId = id;
   }

   public final void setDuration(int seconds) {
      remaining = seconds;
   }

   public final int getRemaining() {
      return remaining < 0 ? 0 : remaining;
   }

   public final void start() {
      if (!started) {
         started = true;
         MainLoop.getInstance().post(tickTask);
      }
   }

   public final void addStopListener(CountdownFinishListener listener) {
      finishListeners.put(listener, Boolean.TRUE);
   }

   public final void removeStopListener(CountdownFinishListener listener) {
      finishListeners.remove(listener);
   }

   public final void addTickListener(CountdownTickListener listener) {
      tickListeners.put(listener, Boolean.TRUE);
   }

   public final void removeTickListener(CountdownTickListener listener) {
      tickListeners.remove(listener);
   }
}
