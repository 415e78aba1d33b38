/*
 * Receives call-state changes for PhoneStateMonitor and keeps inCall true from ringing until idle,
 * passing only ringing events on to the monitor's static notifier.
 */
package com.veltenex.voice;

import android.telephony.PhoneStateListener;

final class PhoneListener extends PhoneStateListener {
   public boolean inCall;
   final PhoneStateMonitor owner;

   PhoneListener(PhoneStateMonitor monitor) {
      this.owner = monitor;
   }

   @Override
   public final void onCallStateChanged(int state, String incomingNumber) {
      super.onCallStateChanged(state, incomingNumber);
      // Only ringing (1) is forwarded. Idle (0) clears inCall. Off-hook (2) leaves inCall
      // unchanged.
      switch(state) {
      case 0:
         inCall = false;
         break;
      case 1:
         // Running on into the empty cases below does nothing more.
         inCall = true;
         PhoneStateMonitor.notifyCallState(state);
      case 2:
      default:
      }
   }
}
