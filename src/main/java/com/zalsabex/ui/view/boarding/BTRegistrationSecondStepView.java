/*
 * Drives the phone-code step of registration: the user types a six-digit code, or one is filled in
 * for them, and submitting it starts a 10-second main-loop timeout while a listener on the chat
 * session's error codes waits for a refusal. Resend and call-me buttons are held back by
 * LoginLimitManager wait seconds, shown through countdown runnables: the resend one ticks on a
 * single-thread scheduler and the call-me one on the main loop. onShowView either submits a code
 * handed in through setBundleSMS or starts the resend countdown. onHideView cancels both
 * countdowns and shuts the scheduler down, and startResendCountdown replaces it if the view is
 * shown again.
 */
package com.zalsabex.ui.view.boarding;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.LoginLimitManager;
import com.zalsabex.verification.VerificationManager;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.KeyboardUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewUtils;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.view.View;

public class BTRegistrationSecondStepView extends BBRegistrationBaseView {
   /**
    * Handle to the repeating resend countdown on scheduler; stopResendCountdown cancels the tick
    * through it.
    */
   private Future countdownFuture;
   /**
    * The pending 10-second wait after a code is submitted; null when none is posted, which is how
    * submitVerificationCode avoids posting a second one.
    */
   NetworkTimeoutTask verificationTimeoutTask;
   private ResendCountdown resendCountdown;
   private CallMeCountdown callmeCountdown;
   EditText smsCodeField;
   /**
    * findVerificationCode only accepts messages dated after this; onShowView sets it to 21000
    * before now.
    */
   private long lastSmsTime;
   private long lastCallTime;
   /**
    * 0 makes startCallmeCountdown restart the resend countdown, 1 runs the call-me countdown;
    * resendVerificationSms resets it to 0.
    */
   int callState;
   private ConfirmBoxCallback opPopup = null;
   /**
    * A code handed in before the view shows; while it is empty, onShowView starts the resend
    * countdown instead of submitting.
    */
   private String pendingSmsCode = "";
   /**
    * One thread runs the resend countdown every second; onHideView shuts it down and
    * startResendCountdown makes a new one when it finds it shut down.
    */
   private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

   // Fills in a received code only when the user has not typed one yet.
   static void fillSmsCode(BTRegistrationSecondStepView view, String code) {
      if (TextUtils.isEmpty(ViewUtils.getText(view, R.id.sms_code))) {
         ViewUtils.setText(view, R.id.sms_code, code);
         // Submitting at once means an auto-filled code needs no tap on continue.
         view.submitVerificationCode();
      }
   }

   /**
    * When the limit manager refuses, only a toast shows; otherwise the request is recorded and a
    * cooldown started before the SMS is asked for, and the toast shows the number in international
    * form with a leading plus.
    */
   static void resendVerificationSms(BTRegistrationSecondStepView view) {
      view.callState = 0;
      if (!LoginLimitManager.getInstance().canRequest()) {
         ToastManager.showToast(ResourceUtils.getString(R.string.alert_login_limits_exeeded));
      } else {
         LoginLimitManager.getInstance().recordRequest();
         LoginLimitManager.getInstance().startCooldown();
         VerificationManager.getInstance().resendSms();
         ToastManager.showToast(ResourceUtils.getFormattedString(R.string.text_new_verification_sent_with_num,
               PhoneCountryUtil.formatInternational("+" + VerificationManager.getPhoneNumber())));
      }
   }

   /**
    * Asks the user to confirm the number before a call; both the confirm and cancel handlers are
    * given the popup as well as this view.
    */
   static void showCallConfirmPopup(BTRegistrationSecondStepView view) {
      ViewGroup popupView = (ViewGroup)view.getInflater().inflate(R.layout.bt_confirm_phone_popup, (ViewGroup)null, true);
      ViewUtils.setText(popupView, R.id.bt_popup_phone_number_display_field, "+" + VerificationManager.getPhoneNumber());
      ViewUtils.setTextResource(popupView, R.id.intro_text, R.string.label_send_call_info);
      BasePopupHolder popup = new BasePopupHolder(popupView);
      popup.show(view.m_contentView);
      ViewUtils.setOnClickListener(popupView, R.id.confirm_btn, new SecondStepLoginClick(view, popup));
      ViewUtils.setOnClickListener(popupView, R.id.cancel_btn, new SecondStepDismissClick(view, popup));
   }

   public BTRegistrationSecondStepView(Context context) {
      super(context);
   }

   /**
    * The server refuses a wrong code as a wrong login (error 5 of command 32).
    */
   private final ActionHandler codeRefusedListener = new ActionHandler() {
      @Override
      public void fire(Object code) {
         // Only code 5 ends the wait; any other error code leaves the timeout running.
         if (((Integer)code).intValue() == 5) {
            cancelVerificationTimeout();
            showVerificationError();
         }
      }
   };

   @Override
   public void onInstallBBNotification() {
      super.onInstallBBNotification();
      // onFreeBBNotification removes this same listener instance, so each install must be paired
      // with a free or the listener stays on the shared handler.
      ChatSessionManager.getInstance().getErrorCodeHandler().addListener(this.codeRefusedListener);
   }

   /**
    * The step is left (the code was taken, or the screen closes): its timeout goes with it.
    */
   @Override
   public void onFreeBBNotification() {
      super.onFreeBBNotification();
      cancelVerificationTimeout();
      ChatSessionManager.getInstance().getErrorCodeHandler().removeListener(this.codeRefusedListener);
   }

   @Override
   protected int _getContentViewId() {
      return R.layout.bt_register_step_2;
   }

   // Looks for a six-digit code at the start of an SMS received within a minute after startTime.
   public final String findVerificationCode(long startTime) {
      String code = "";

      boolean found;
      try {
         // The search window is one minute from startTime, e.g. startTime 1000 gives the selection
         // date >=1000 AND date <=61000.
         long endTime = startTime + 60000L;
         Uri inboxUri = Uri.parse("content://sms/inbox");
         ContentResolver resolver;
         if (this.getContext() != null) {
            resolver = this.getContext().getContentResolver();
         } else {
            resolver = null;
         }

         // Without a context there is nothing to query, so the empty code is returned at once.
         if (resolver == null) {
            return code;
         }

         String[] projection = new String[]{"address", "person", "date", "body", "type"};

         Cursor cursor;
         try {
            // Sorting by date desc puts the newest message first, so the loop settles on the most
            // recent match.
            cursor = this.getContext().getContentResolver().query(inboxUri, projection, "date >=" + startTime + " AND date <=" + endTime, (String[])null, "date desc");
         } catch (Exception e) {
            // A failed query is logged and treated as an empty inbox.
            Logger.logException(e);
            cursor = null;
         }

         found = false;
         if (cursor != null) {
            while (cursor.moveToNext() && !found) {
               int bodyIndex = cursor.getColumnIndex("body");
               int dateIndex = cursor.getColumnIndex("date");
               String body = cursor.getString(bodyIndex);
               long date = cursor.getLong(dateIndex);
               // Rows come newest first, so once one is older than lastSmsTime no later row can
               // qualify; the search stops with an empty code.
               if (date < this.lastSmsTime) {
                  code = "";
                  found = true;
               }

               // Both a leading six-digit run and a date after lastSmsTime are needed: a body such
               // as 123456 is your code passes, 12345 ok does not.
               if (!found && body.matches("^\\d{6}.*") && date > this.lastSmsTime) {
                  Matcher matcher = Pattern.compile("^\\d{6}").matcher(body);
                  if (matcher.find()) {
                     code = matcher.group();
                     found = true;
                  }
               }
            }

            cursor.close();
         }
      } catch (SecurityException e) {
         // An access refusal is logged, and the method still returns the empty code.
         Logger.logException(e);
         found = false;
      }

      if (!found) {
         code = "";
      }

      return code;
   }

   @Override
   public void onViewInit() {
      super.onViewInit();
      this.m_actionBar.setHomeAction(new HomeActionClick(this));
      this.m_actionBar.setTitle(ResourceUtils.getString(R.string.bt_boarding_step_2_4));
      this.smsCodeField = (EditText)this.findViewById(R.id.sms_code);
      this.smsCodeField.setOnFocusChangeListener(new SmsCodeFocusListener(this));
      ViewUtils.setOnClickListener(this.m_contentView, R.id.continueBtn, new SecondStepActionClick(this));
      ViewUtils.setOnClickListener(this.m_contentView, R.id.resend_btn, new ResendClick(this));
      String phoneNumber = PhoneCountryUtil.formatInternational("+" + VerificationManager.getPhoneNumber());
      ViewUtils.setText(this.m_contentView, R.id.sms_code_hint, ResourceUtils.getFormattedString(R.string.bt_phone_number_verification, new Object[]{phoneNumber}));
      String country = LocaleHelper.loadLocale().getCountry();
      // The call buttons are shown when the locale's country appears in phone_verify_regions,
      // default ID,TH,VN,PH; contains is a substring test, so TH matches that default. Debug
      // builds show them in every region.
      String regions = AppUpdateManager.getInstance()._getString("phone_verify_regions", "ID,TH,VN,PH");
      boolean callEnabled;
      if (!TextUtils.isEmpty(regions) && regions.contains(country)) {
         callEnabled = true;
      } else {
         callEnabled = AppSignatureChecker.debugBuild;
      }

      if (callEnabled) {
         // phone_call_btn shares the continue button's handler; callme_btn has its own.
         ViewUtils.setOnClickListener(this.m_contentView, R.id.phone_call_btn, new SecondStepActionClick(this));
         ViewUtils.setOnClickListener(this.m_contentView, R.id.callme_btn, new SecondStepSecondaryClick(this));
      } else {
         // GONE, so the hidden buttons take no space in the layout.
         ViewUtils.setVisibility(this.m_contentView, R.id.phone_call_btn, View.GONE);
         ViewUtils.setVisibility(this.m_contentView, R.id.callme_btn, View.GONE);
      }
   }

   /**
    * Hides the in-progress overlay and removes the pending timeout, nulling the field so the next
    * submit posts a fresh one; with nothing pending only the overlay is hidden.
    */
   public final void cancelVerificationTimeout() {
      this._hideOp();
      if (this.verificationTimeoutTask != null) {
         MainLoop.getInstance().removeCallbacks(this.verificationTimeoutTask);
         this.verificationTimeoutTask = null;
      }

   }

   @Override
   public void onShowView() {
      super.onShowView();
      // A code handed in earlier is filled and submitted at once; only when none is pending does
      // the resend countdown start and the SMS and call reference times move back.
      if (!TextUtils.isEmpty(this.pendingSmsCode) && this.smsCodeField != null) {
         this.smsCodeField.setText(this.pendingSmsCode);
         this.submitVerificationCode();
      } else {
         this.startResendCountdown();
         // So an SMS that arrived shortly before the screen showed still counts: with now at
         // 100000, messages dated after 79000 are accepted.
         this.lastSmsTime = TimeUtil.now() - 21000L;
         this.lastCallTime = TimeUtil.now() - 21000L;
      }

   }

   @Override
   public void onHideView() {
      super.onHideView();
      if (this.resendCountdown != null) {
         this.resendCountdown.cancelRunnable();
      }

      if (this.callmeCountdown != null) {
         this.callmeCountdown.cancelRunnable();
      }

      this.stopResendCountdown();
      // A shut-down executor takes no new tasks, which is why startResendCountdown checks
      // isShutdown before scheduling.
      this.scheduler.shutdown();
   }

   final void submitVerificationCode() {
      String code = this.smsCodeField.getText().toString();
      // matches needs the whole string to fit, so only exactly six digits pass; 12345 or 1234567
      // get the format toast.
      if (!TextUtils.isEmpty(code) && code.matches("^[0-9]{6}")) {
         VerificationManager.getInstance();
         VerificationManager.submitCode(code);
         this._displayOp(ResourceUtils.getString(R.string.sms_verification_in_action), false);
         // At most one timeout is pending: a second submit while waiting reuses the first, which
         // still fires 10000 after the first submit.
         if (this.verificationTimeoutTask == null) {
            this.verificationTimeoutTask = new NetworkTimeoutTask(this);
            MainLoop.getInstance().postDelayed(this.verificationTimeoutTask, 10000);
         }
      } else {
         ToastManager.showToast(ResourceUtils.getString(R.string.label_invalid_verification_code_format));
      }

   }

   public final void showVerificationError() {
      // Hides the overlay and keyboard, then shows the error popup over the content; its OK
      // handler receives the popup.
      this._hideOp();
      KeyboardUtil.hideKeyboard(this.smsCodeField);
      ViewGroup popupView = (ViewGroup)this.getInflater().inflate(R.layout.bt_register_verification_error_popup, (ViewGroup)null, true);
      BasePopupHolder popup = new BasePopupHolder(popupView);
      popup.show(this.m_contentView);
      ViewUtils.setOnClickListener(popupView, R.id.ok_btn, new SecondStepCancelClick(this, popup));
   }

   private void startResendCountdown() {
      // With wait seconds left, one countdown object is reused, rebound to the resend button and
      // ticked every 1000 from now; with 0 or fewer, the resend and phone-call buttons are enabled
      // at once and the resend label restored.
      int seconds = LoginLimitManager.getInstance().getResendWaitSeconds();
      if (seconds > 0) {
         if (this.resendCountdown == null) {
            this.resendCountdown = new ResendCountdown(this, seconds, R.id.resend_btn);
         }

         this.resendCountdown.enableRunnable();
         this.resendCountdown.bindViews(seconds, R.id.resend_btn);
         this.resendCountdown.enableRunnable();
         // Removing the runnable and cancelling the old future before scheduling keeps a single
         // countdown ticking on the one thread.
         this.scheduler.remove(this.resendCountdown);
         this.stopResendCountdown();
         if (this.scheduler.isShutdown()) {
            this.scheduler = new ScheduledThreadPoolExecutor(1);
         }
         this.countdownFuture = this.scheduler.scheduleAtFixedRate(this.resendCountdown, 0L, 1000L, TimeUnit.MILLISECONDS);
      } else {
         TextView resendButton = (TextView)this.m_contentView.findViewById(R.id.resend_btn);
         ((TextView)this.m_contentView.findViewById(R.id.phone_call_btn)).setEnabled(true);
         resendButton.setEnabled(true);
         resendButton.setText(ResourceUtils.getString(R.string.label_resend));
      }

   }

   final void stopResendCountdown() {
      if (this.countdownFuture != null) {
         // cancel(true) may interrupt a tick in progress; cancelling a future that is already done
         // or cancelled has no effect, so repeat calls do nothing.
         this.countdownFuture.cancel(true);
      }

   }

   public void setBundleSMS(String code) {
      // onShowView fills in and submits this code, so it must be set before the view is shown.
      this.pendingSmsCode = code;
   }

   public final void startCallmeCountdown() {
      // State 0 hands over to the resend countdown; state 1 runs the call-me countdown on the main
      // loop with the call wait seconds, or, when none remain, enables callme_btn and restores its
      // label. Any other state does nothing.
      if (this.callState == 0) {
         this.startResendCountdown();
      } else if (this.callState == 1) {
         int seconds = LoginLimitManager.getInstance().getCallWaitSeconds();
         if (seconds > 0) {
            if (this.callmeCountdown == null) {
               this.callmeCountdown = new CallMeCountdown(this, seconds, R.id.callme_btn);
            }

            this.callmeCountdown.enableRunnable();
            this.callmeCountdown.bindView(seconds, R.id.callme_btn);
            // Removing before posting keeps a single call-me runnable queued on the main loop.
            MainLoop.getInstance().removeCallbacks(this.callmeCountdown);
            MainLoop.getInstance().post(this.callmeCountdown);
         } else {
            TextView callmeButton = (TextView)this.m_contentView.findViewById(R.id.callme_btn);
            callmeButton.setEnabled(true);
            callmeButton.setText(ResourceUtils.getString(R.string.bt_callme));
         }
      }

   }
}
