/*
 * Lazily created singleton that owns the push service client and the GpnHandler that receives its
 * messages. getInstance uses double-checked locking on the volatile field, so only one client is
 * built. start starts the client. stop stops it, then stops the library's services, cancels its
 * schedules and clears its state.
 */
package com.veltenex.gpn;

import android.content.Context;

import com.veltenex.config2.AppContext;
import com.ixtefen.android.gpns.a.ServiceClient;
import com.ixtefen.android.gpns.util.GpnsServiceUtils;

public class GpnManager {
   private static volatile GpnManager instance;

   final ServiceClient gpnsClient;

   private GpnManager() {
      Context applicationContext = AppContext.getApplication().getApplicationContext();
      // GpnHandler uses the no-argument Handler constructor, so getInstance must first run on a
      // thread that has a Looper, such as the main thread.
      GpnHandler gpnHandler = new GpnHandler(this);

      gpnsClient = new ServiceClient(applicationContext, gpnHandler);
   }

   public static GpnManager getInstance() {
      if (instance == null) {
         synchronized (GpnManager.class) {
            if (instance == null) {
               instance = new GpnManager();
            }
         }
      }
      return instance;
   }

   public final void start() {
      gpnsClient.start();
   }

   public final void stop() {
      gpnsClient.stop();
      GpnsServiceUtils.stopServices(AppContext.getApplication().getApplicationContext());
      GpnsServiceUtils.cancelSchedules(AppContext.getApplication().getApplicationContext());
      GpnsServiceUtils.clearState(AppContext.getApplication().getApplicationContext());
   }
}
