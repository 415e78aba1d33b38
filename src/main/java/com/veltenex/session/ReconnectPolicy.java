/*
 * Holds process-wide TCP reconnect state: a retry counter that drives exponential backoff and
 * server switching, a reconnecting flag set by enableReconnect and cleared by disableReconnect,
 * and a separate reconnect-enabled switch that only its setter changes.
 */
package com.veltenex.session;

import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.util.Logger;

public final class ReconnectPolicy {

   private static ReconnectPolicy instance = new ReconnectPolicy();

   public static ReconnectPolicy getInstance() {
      return instance;
   }

   private int retryCount = 0;

   private boolean reconnecting = false;

   private boolean reconnectEnabled = true;

   /**
    * next reconnecting
    */
   public final int nextDelay(boolean forceSwitch) {
      // Each call counts one retry. When forced, or past 3 retries, with the network up, the
      // server is switched and the count is reset to 0. The delay is 2^(count-1) seconds but at
      // least 1000 ms, so counts 1, 2, 3 give 1000, 2000, 4000 ms, a switch gives 1000, and count
      // 4 without network gives 8000.
      retryCount++;
      if ((forceSwitch || retryCount > 3) &&
            NetworkUtils.isNetworkConnected()) {
         AddressFormatter.getInstance().switchServer(1);
         retryCount = 0;
         Logger.info("tcp-connection - change the connection server to " + AppConfig.eventListener.getCurrentServer());
      }
      int delayTime = Math.max(1000, (int) Math.pow(2.0, retryCount - 1) * 1000);
      Logger.debug("next delay=" + delayTime);
      return delayTime;
   }

   /**
    * reset the retry counter
    */
   public final void resetRetry() {
      final int initWaitingTime = 1;
      retryCount = initWaitingTime - 1;
   }

   public final void enableReconnect() {
      // Only the first enable resets the counter; repeated calls while already reconnecting keep
      // the backoff going.
      if (!reconnecting) {
         reconnecting = true;
         retryCount = 0;
         Logger.debug("tcp-connection enable reconnect.<<======");
      }
   }

   public final void disableReconnect() {
      reconnecting = false;
   }

   private ReconnectPolicy() {
   }

   public final boolean isReconnecting() {
      return reconnecting;
   }

   public final boolean isReconnectEnabled() {
      return reconnectEnabled;
   }

   public final void setReconnectEnabled(boolean enabled) {
      reconnectEnabled = enabled;
   }
}
