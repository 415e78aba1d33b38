/*
 * Watches the phone's call state and forwards it to the chat session's voice-call event. A lazily
 * created singleton owns one PhoneListener, and startListening registers it for call-state
 * updates. On ringing the listener calls notifyCallState, which fires phoneStateEvent with the
 * state as an Integer.
 */
package com.veltenex.voice;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.veltenex.session.chat.ChatSessionManager;

public final class PhoneStateMonitor {
   private static PhoneStateMonitor instance = null;
   private TelephonyManager telephonyManager = null;
   /**
    * Built once per monitor, so startListening and stopListening register and unregister the same
    * listener object.
    */
   private PhoneListener listener = new PhoneListener(this);

   private PhoneStateMonitor() {
   }

   public static PhoneStateMonitor getInstance() {
      if(instance == null) {
         instance = new PhoneStateMonitor();
      }

      return instance;
   }

   public final void startListening(Context context) {
      // With a null context nothing is registered. stopListening needs a successful startListening
      // first.
      Context ctx = context.getApplicationContext();
      if(ctx != null) {
         this.telephonyManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
         // 32 is LISTEN_CALL_STATE. The 0 in stopListening is LISTEN_NONE, which unregisters.
         this.telephonyManager.listen(this.listener, 32);
      }
   }

   public final void stopListening() {
      this.telephonyManager.listen(this.listener, 0);
   }

   public static void notifyCallState(int callState) {
      ChatSessionManager.getInstance().voiceCallEvents.phoneStateEvent().fire(Integer.valueOf(callState));
   }
}
