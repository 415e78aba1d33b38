/*
 * Lazily created singleton that tracks a single voice call: the local and remote call infos,
 * whether a call is active, and when it connected. Starting an outgoing call or receiving an
 * incoming one marks inCall and arms the timeout task. Either accept path starts the voice stream
 * and audio engine and disarms the timeout. Every end path records a chat message with a result
 * code, plus the duration when the call connected, then calls resetCallState to stop audio and
 * streaming.
 */
package com.veltenex.voice;

import android.content.Intent;

import com.zalsabex.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.chat.IdGenerator;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.ChatManager;
import com.veltenex.session.ContextUtil;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.voicestream.VoiceStreamClient;

public final class VoiceCallManager {
   private static VoiceCallManager instance = null;
   /**
    * Set under the instance lock by onIncomingCall and startOutgoingCall, cleared by
    * resetCallState, and read by CallRequestTask.
    */
   boolean inCall = false;
   CallInfo remoteInfo;
   private CallInfo localInfo;
   /**
    * A single task instance is posted and removed, so MainLoop.remove cancels whichever timeout is
    * pending.
    */
   private Runnable timeoutTask = new CallRequestTask(this);
   boolean remoteBusy = false;
   /**
    * Holds TimeUtil.now() from when the call connected; 0 means not yet connected.
    */
   int startTime;

   public static VoiceCallManager getInstance() {
      if(instance == null) {
         instance = new VoiceCallManager();
      }

      return instance;
   }

   private VoiceCallManager() {
   }

   public final synchronized boolean isInCall() {
      return this.inCall;
   }

   public final void onIncomingCall(CallInfo remoteInfo) {
      synchronized(this) {
         // The busy check and the setting of inCall share one synchronized block, so of two
         // concurrent incoming calls only one gets through. The other is answered as busy using
         // this user's .vc.d call id, logged as message 16, and leaves the current state
         // untouched.
         if(this.inCall) {
            Integer userId1 = MyInfoManager.getInstance().getUserIdValue();
            com.veltenex.discussion2.ProtocolRequests.getInstance();
            boolean error = ProtocolRequests.sendVideoBusy(remoteInfo.userId, userId1.toString() + ".vc.d");
            if(!error) {
               Logger.error("cannot reject call as busy");
            }

            ChatManager.getInstance().receiveMessage(remoteInfo.userId, 16, true);
            return;
         }

         this.inCall = true;
      }

      this.localInfo = new CallInfo();
      Integer userId = MyInfoManager.getInstance().getUserIdValue();
      this.localInfo.userId = userId.intValue();
      this.localInfo.callId = userId.toString() + ".vc.d";
      this.remoteInfo = remoteInfo;
      // Shows the calling screen directly when FileCacheManager reports active; otherwise it
      // launches the calling activity as a new task, passing the caller id and status 2.
      if(FileCacheManager.getInstance().isActive()) {
         ContextUtil.getInstance().showCallingScreen(this.remoteInfo.userId, 2);
      } else {
         Intent i = new Intent();
         i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
         i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         i.putExtra("userid", this.remoteInfo.userId);
         i.putExtra("status", 2);
         ActivityRouter.getInstance().startActivity("BTCallingVoiceActivity", i, AppContext.getApplication().getApplicationContext());
      }

      // An incoming call that is not answered times out after 120000 ms.
      MainLoop.getInstance().postDelayed(this.timeoutTask, 120000);
   }

   public final void cancelOutgoing() {
      com.veltenex.discussion2.ProtocolRequests.getInstance();
      ProtocolRequests.acceptVideoCall(this.remoteInfo.userId, this.localInfo.callId);
   }

   public final int getStartTime() {
      return this.startTime;
   }

   /**
    * Records the start time, starts streaming between the local and remote call ids, starts
    * capture and playback, and cancels the pending timeout.
    */
   public final void onLocalAccept(CallInfo info) {
      this.startTime = TimeUtil.now();
      VoiceStreamClient.getInstance().start(this.localInfo.callId, this.remoteInfo.callId);
      VoiceEngine.getInstance().startVoice();
      MainLoop.getInstance().remove(this.timeoutTask);
      EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_me_accept_voice_call", new Event2(info));
   }

   public final void onRemoteAccept(CallInfo info) {
      // Accepts only a matching call id; for an outgoing call this is the callee's user id plus
      // ".vc.d".
      if(!info.callId.equals(this.remoteInfo.callId)) {
         Logger.error("not same call");
      } else {
         VoiceStreamClient.getInstance().start(this.localInfo.callId, this.remoteInfo.callId);
         VoiceEngine.getInstance().startVoice();
         this.startTime = TimeUtil.now();
         MainLoop.getInstance().remove(this.timeoutTask);
         EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_remote_accept_voice_call", new Event2(info));
      }
   }

   /**
    * Ignores a reject from any user other than the current remote side. With startTime 1000 and
    * now 1045, the message carries a duration of 45, under result code 8.
    */
   public final void onRemoteReject(CallInfo info) {
      if(info.userId != this.remoteInfo.userId) {
         Logger.error("fake  call");
      } else {
         boolean out = this.isOutgoing();
         EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_remote_reject_voice_call", new Event2(info));
         long duration = 0L;
         if(this.startTime != 0) {
            duration = TimeUtil.now() - this.startTime;
         }

         this.startTime = 0;
         ChatManager.getInstance().receiveMessageOfType(info.userId, duration, 8, out);
         this.resetCallState();
      }
   }

   /**
    * Follows the same flow as a reject but uses result code 7, and it posts its event after
    * startTime is reset.
    */
   public final void onRemoteHangup(CallInfo info) {
      if(info.userId != this.remoteInfo.userId) {
         Logger.error("fake  call:from:%d remoteid:%d", new Object[]{Integer.valueOf(info.userId), Integer.valueOf(this.remoteInfo.userId)});
      } else {
         boolean out = this.isOutgoing();
         long duration = 0L;
         if(this.startTime != 0) {
            duration = TimeUtil.now() - this.startTime;
         }

         this.startTime = 0;
         EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_remote_hang_voice_call", new Event2(info));
         ChatManager.getInstance().receiveMessageOfType(info.userId, duration, 7, out);
         this.resetCallState();
      }
   }

   /**
    * startOutgoingCall gives the remote side a ".vc.d" id, so this returns false for calls started
    * there.
    */
   public final boolean isOutgoing() {
      return this.remoteInfo.callId.endsWith("vc.s");
   }

   /**
    * Records result code 9 with no duration.
    */
   public final void onRemoteBusy(CallInfo info) {
      // This is set only after the user check. A busy from another user does not make onLocalEnd
      // skip the hang-up request.
      if(info.userId != this.remoteInfo.userId) {
         Logger.debug("remote busy:from:%d remote id:%d", new Object[]{Integer.valueOf(info.userId), Integer.valueOf(this.remoteInfo.userId)});
      } else {
         this.remoteBusy = true;
         boolean out = this.isOutgoing();
         EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_remote_buzy_voice_call", new Event2(info));
         ChatManager.getInstance().receiveMessage(info.userId, 9, out);
         this.resetCallState();
      }
   }

   /**
    * Clears the call flags, hands audio teardown to the background executor, stops streaming and
    * cancels any pending timeout; the call infos and startTime are kept.
    */
   private void resetCallState() {
      this.inCall = false;
      this.remoteBusy = false;
      VoiceEngine engine = VoiceEngine.getInstance();
      BackgroundExecutor.getInstance().post(new StopVoiceTask(engine));
      VoiceStreamClient.getInstance().stop();
      MainLoop.getInstance().remove(this.timeoutTask);
   }

   /**
    * Records code 16 and sends a reject; onLocalCancel sends the same reject but records code 6.
    */
   public final void onLocalDecline() {
      boolean out = this.isOutgoing();
      ChatManager.getInstance().receiveMessage(this.remoteInfo.userId, 16, out);
      com.veltenex.discussion2.ProtocolRequests.getInstance();
      ProtocolRequests.rejectVideoCall(this.remoteInfo.userId, this.localInfo.callId);
      this.resetCallState();
   }

   public final void onLocalCancel() {
      boolean out = this.isOutgoing();
      ChatManager.getInstance().receiveMessage(this.remoteInfo.userId, 6, out);
      com.veltenex.discussion2.ProtocolRequests.getInstance();
      ProtocolRequests.rejectVideoCall(this.remoteInfo.userId, this.localInfo.callId);
      this.resetCallState();
   }

   /**
    * Reports a duration only if the call connected. The hang-up request is skipped while
    * remoteBusy is set, and the flag is then cleared.
    */
   public final void onLocalEnd() {
      boolean out = this.isOutgoing();
      if(this.startTime != 0) {
         long duration = TimeUtil.now() - this.startTime;
         this.startTime = 0;
         ChatManager.getInstance().receiveMessageOfType(this.remoteInfo.userId, duration, 5, out);
      } else {
         ChatManager.getInstance().receiveMessage(this.remoteInfo.userId, 5, out);
      }

      if(this.remoteBusy) {
         this.remoteBusy = false;
      } else {
         com.veltenex.discussion2.ProtocolRequests.getInstance();
         ProtocolRequests.hangUpVideoCall(this.remoteInfo.userId, this.localInfo.callId);
      }

      this.resetCallState();
   }

   /**
    * The local side gets this user's id plus ".vc.s" and the remote side gets the callee's id plus
    * ".vc.d". Showing the screen, sending the request and setting inCall all happen under the
    * lock, and the call times out after 60000 ms unless it connects.
    */
   public final void startOutgoingCall(int userId) {
      this.localInfo = new CallInfo();
      Integer myId = MyInfoManager.getInstance().getUserIdValue();
      this.localInfo.userId = myId.intValue();
      this.localInfo.callId = myId.toString() + ".vc.s";
      this.remoteInfo = new CallInfo();
      this.remoteInfo.userId = userId;
      this.remoteInfo.callId = Integer.valueOf(userId).toString() + ".vc.d";
      synchronized(this) {
         ContextUtil.getInstance().showCallingScreen(userId, 1);
         com.veltenex.discussion2.ProtocolRequests.getInstance();
         ProtocolRequests.requestVideoCall(userId, this.localInfo.callId);
         this.inCall = true;
      }

      MainLoop.getInstance().postDelayed(this.timeoutTask, 60000);
   }

   /**
    * Builds an invite message with a fresh id, hands it to ChatManager, posts it as chat_arrived
    * on the default bus, and stamps the current time in CallTimeouts, where isExpired and
    * acquirePending judge it against a 60-second window.
    */
   public static void sendInvitationMessage(int userId) {
      Long messageId = IdGenerator.getInstance().nextId();
      Logger.debug("send message:%s", new Object[]{messageId.toString()});
      BBBuddyChat msg = ChatMessageCodec.createVcInviteChat(messageId, ResourceUtils.getString(R.string.text_voice_call_invitation));
      ChatManager.getInstance().handleChat(userId, msg);
      Event2 event = new Event2(msg);
      EventBus2.getInstance().post("chat_arrived", event);
      CallTimeouts.getInstance().setTimeout(userId, TimeUtil.now());
   }
}
