package com.veltenex.gpn;

/**
 * Asks the push service for its registration id again, while it has none yet.
 */
final class adapter implements Runnable {
   final GpnHandler handler;

   adapter(GpnHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      handler.sendPing();
   }
}
