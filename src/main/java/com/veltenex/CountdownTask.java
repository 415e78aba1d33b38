/*
 * Runs one step of a countdown. While remaining is 0 or more, it gives the value to each non-null
 * tick listener, decrements it and posts the owner's tick task again after 1000 ms. Starting at 2,
 * the ticks report 2, 1 and 0 before the finish step.
 */
package com.veltenex;

import com.veltenex.loop.MainLoop;
import com.veltenex.session.TimerRegistry;
import com.veltenex.util.Logger;

final class CountdownTask implements Runnable {
   CountdownTask(Countdown countdown) {
      this.owner = countdown;
   }

   final Countdown owner;

   @Override
   public final void run() {
      if(owner.remaining < 0) {
         try {
            // Each finish listener is wrapped in its own try, so one that throws is logged and the
            // rest still run.
            for (CountdownFinishListener finishListener : owner.finishListeners.keySet()) {
               if (finishListener != null) {
                  try {
                     finishListener.onTimerStopped(owner.countdownId);
                  } catch (Exception e) {
                     Logger.exception(e);
                  }
               }
            }
         } catch (Exception e) {
            Logger.exception(e);
         } finally {
            // The countdown is cancelled in the registry even if notifying the listeners fails.
            TimerRegistry.getInstance().cancel(owner.countdownId);
         }
      } else {
         for (CountdownTickListener tickListener : owner.tickListeners.keySet()) {
            if (tickListener != null) {
               tickListener.onTick(owner.remaining);
            }
         }

         owner.remaining--;
         MainLoop.getInstance().postDelayed(owner.tickTask, 1000);
      }
   }
}
