/*
 * Fires the call timeout event with the remote call info when a call is still marked active but
 * never connected, that is, when startTime is still 0.
 */
package com.veltenex.voice;

import com.veltenex.session.chat.ChatSessionManager;

final class CallRequestTask implements Runnable {
   final VoiceCallManager manager;

   CallRequestTask(VoiceCallManager manager1) {
      this.manager = manager1;
   }

   @Override
   public final void run() {
      if(this.manager.inCall && this.manager.startTime == 0) {
         ChatSessionManager.getInstance().voiceCallEvents.callTimeoutEvent().fire(this.manager.remoteInfo);
      }

   }
}
