/*
 * Collects nickname, gender and avatar for the third registration step into an ItemStatus request,
 * optionally prefilled from a Facebook profile. submitProfile checks the nickname and then either
 * uploads the chosen avatar under a timeout of twice the network timeout or asks for an avatar in
 * a popup; completeRegistration sends the request to VerificationManager under a single network
 * timeout. Facebook login posts its own wait timeout, which applyFacebookProfile cancels before
 * filling the nickname, gender, BBMyInfo and LocalUserExtraInfo that syncRegistrationInfo later
 * submits. Both timeouts are removed when the view leaves the window.
 */
package com.zalsabex.ui.view.boarding;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookPermissions;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.d.facebook.FacebookAvatarImporter;
import com.zalsabex.d.facebook.FacebookProfileParser;
import com.zalsabex.verification.VerificationManager;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.ItemStatus;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.AvatarUploader;
import com.veltenex.session.MyInfoStore;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.ui.control.BBAvatarEditControl;
import com.veltenex.ui.control.BBGenderSelector;
import com.veltenex.ui.control.IconConfirmPopup;
import com.veltenex.ui.control.KeyboardUtil;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewUtils;

import java.util.ArrayList;
import android.text.InputType;

public class BTRegistrationThirdStepView extends BBRegistrationBaseView {
   /**
    * Profile details taken from Facebook: loaded from MyInfoStore or made fresh in
    * applyFacebookProfile, then passed to AvatarManager in syncRegistrationInfo.
    */
   BBMyInfo myInfo;
   LocalUserExtraInfo extraInfo;
   /**
    * Its generic fields carry this step's values: timestamp holds the avatar id, index the gender
    * as 0 or 1, name the nickname and status the user id.
    */
   ItemStatus registrationRequest = new ItemStatus();
   /**
    * Pending main-loop timeout for the upload or the registration; null when none is posted, so a
    * task is created only when needed.
    */
   NetworkErrorTask registrationTimeoutTask;
   /**
    * syncRegistrationInfo submits only while this is true, and returns it.
    */
   boolean isSyncNeeded = false;
   boolean facebookLoaded = false;
   BBAvatarEditControl avatarControl;
   private FacebookTimeoutTask waitTimeoutTask;
   /**
    * Runs when the Facebook permission request answers; startFacebookLogin enables it before each
    * request.
    */
   private CancelableRunnable facebookCallback = new FetchProfileTask(this);

   /**
    * Clears the stored timeout task and returns null whatever task is passed.
    */
   static NetworkErrorTask clearRegistrationTimeoutTask(BTRegistrationThirdStepView view, NetworkErrorTask task) {
      view.registrationTimeoutTask = null;
      return null;
   }

   static void submitProfile(BTRegistrationThirdStepView view) {
      // With no avatar control the id defaults to 1, which leads to the need-avatar popup below;
      // an empty trimmed nickname stops with a toast and nothing is sent.
      View avatarView = view.findViewById(R.id.avatar_control);
      long avatarId;
      if (avatarView == null) {
         avatarId = 1L;
      } else {
         avatarId = ((BBAvatarControl)avatarView).getAvatarId();
      }

      view.registrationRequest.setTimestamp(avatarId);
      BBGenderSelector genderSelector = (BBGenderSelector)view.findViewById(R.id.gender_setting);
      view.registrationRequest.setIndex(genderSelector.getMaleChecked() ? 0 : 1);
      String nickname = ((EditText)view.findViewById(R.id.nick_name)).getText().toString().trim();
      if (nickname.isEmpty()) {
         ToastManager.showToast(ResourceUtils.getString(R.string.bt_boarding_nick_name_empty_warning));
      } else {
         view.registrationRequest.setName(nickname);
         // An avatar id of 1 means no avatar has been chosen yet.
         if (avatarId != 1L) {
            if (view.registrationTimeoutTask == null) {
               view.registrationTimeoutTask = new NetworkErrorTask(view);
            }

            view._displayOp(ResourceUtils.getString(R.string.bt_boarding_complete_registration_in_action), false);
            // The wait is twice the network timeout, e.g. a network timeout of 15000 posts the
            // task 30000 later.
            MainLoop.getInstance().postDelayed(view.registrationTimeoutTask, TimeUtil.getNetworkTimeout(view.getContext()) * 2);
            ArrayList<Long> avatarIds = new ArrayList<>();
            avatarIds.add(Long.valueOf(avatarId));
            // The avatar id goes up as a one-element list; success and error are handled by the
            // two callbacks given here.
            AvatarUploader.getInstance().upload(avatarIds, new AvatarCheckSuccess(view), new AvatarUploadErrorTask(view));
         } else {
            String message = view.getResources().getString(R.string.need_avatar);
            IconConfirmPopup popup = new IconConfirmPopup(view.getContext(), message, R.drawable.profile_popup_icon);
            popup.setButtonTexts(ResourceUtils.getString(R.string.bt_continue_next_step), ResourceUtils.getString(R.string.bt_ok));
            popup.setCallback(new ThirdStepPopupListener(view));
            // The keyboard is hidden before the popup is centered over the content.
            KeyboardUtil.hideKeyboardFromActivity(view.getContext());
            popup.showAtCenter(view.m_contentView);
         }
      }
   }

   static void applyFacebookProfile(BTRegistrationThirdStepView view, FacebookUser user) {
      int maxNameLength = 16;
      // The Facebook wait is cancelled first so its timeout cannot fire once the profile has
      // arrived.
      view.cancelWaitTimeout();
      Logger.debug("fbname %s", user.getName());
      view.myInfo = MyInfoStore.getMyInfo();
      if (view.myInfo == null) {
         view.myInfo = new BBMyInfo();
      }

      EditText nicknameField = (EditText)view.findViewById(R.id.nick_name);
      nicknameField.setInputType(InputType.TYPE_CLASS_TEXT);
      String name = user.getName();
      // Nicknames are cut to 16 characters: a 20-character name keeps its first 16, a 10-character
      // one stays whole.
      nicknameField.setText(name.substring(0, name.length() <= 16 ? name.length() : maxNameLength));
      FacebookProfileParser profile = new FacebookProfileParser(user);
      // A profile gender of 0 maps to index 0 and any other to 1, the same 0/1 index submitProfile
      // writes from the gender selector.
      view.registrationRequest.setIndex(profile.getGender() == 0 ? 0 : 1);
      // A birthday already stored is kept; only 0 is replaced by the profile's.
      if (view.myInfo.getBirthday() == 0) {
         int birthday = profile.getBirthday();
         view.myInfo.setBirthday(birthday);
      }

      // Signature and relationship, unlike the birthday, are overwritten from the profile every
      // time.
      String signature = profile.getBio();
      view.myInfo.setSignature(signature);
      int relationship = profile.getRelationshipStatus();
      view.myInfo.setRelationship(relationship);
      LocalUserExtraInfo$Builder builder = new LocalUserExtraInfo$Builder();
      builder.school(profile.getSchoolName());
      builder.company(profile.getEmployerName());
      builder.places(profile.getLocation());
      view.extraInfo = builder.build();
      // The picture and photo fetches report back through the callbacks passed to them.
      FacebookSession.fetchProfilePicture(new FacebookAvatarCallback(view));
      ThirdStepEnableTask detailsCallback = new ThirdStepEnableTask(view);
      FacebookSession.getInstance().fetchProfilePhotos(detailsCallback);
   }

   static boolean setFacebookLoaded(BTRegistrationThirdStepView view, boolean loaded) {
      view.facebookLoaded = true;
      return true;
   }

   static void completeRegistration(BTRegistrationThirdStepView view) {
      // The in-progress overlay goes up before the request is sent, and the timeout is posted one
      // network timeout later, reusing a pending task if there is one.
      view._displayOp(ResourceUtils.getString(R.string.bt_boarding_complete_registration_in_action), false);
      VerificationManager.getInstance();
      VerificationManager.register(view.registrationRequest);
      if (view.registrationTimeoutTask == null) {
         view.registrationTimeoutTask = new NetworkErrorTask(view);
      }

      MainLoop.getInstance().postDelayed(view.registrationTimeoutTask, TimeUtil.getNetworkTimeout(view.getContext()));
   }

   public BTRegistrationThirdStepView(Context context) {
      super(context);
   }

   public void setCurrentUserId(int userId) {
      this.registrationRequest.setStatus(userId);
   }

   @Override
   public void onShowView() {
      super.onShowView();
      // Closes any avatar picker still open when the view is shown again.
      if (this.avatarControl != null) {
         BBAvatarEditControl.dismissPicker();
      }

   }

   @Override
   protected int _getContentViewId() {
      return R.layout.bt_register_step_3;
   }

   @Override
   public void onViewInit() {
      super.onViewInit();
      this.m_actionBar.setTitle(ResourceUtils.getString(R.string.bt_boarding_step_3_4));
      this.m_actionBar.setHomeAction(new ThirdStepReturnClick(this));
      this.avatarControl = (BBAvatarEditControl)this.findViewById(R.id.avatar_control);
      // The hosting activity must be a BTRegistrationActivity, or this cast fails.
      this.avatarControl.setActivity((BTRegistrationActivity)this.getActivity());
      this.avatarControl.setImageDrawable(ResourceUtils.getDrawable(R.drawable.add_avatar_bg));
      this.avatarControl.initView();
      ViewUtils.setVisibility(this, R.id.facebookBtn, View.VISIBLE);
      ViewUtils.setOnClickListener(this.m_contentView, R.id.continueBtn, new ThirdStepRetryClick(this));
      ViewUtils.setOnClickListener(this.m_contentView, R.id.facebookBtn, new ThirdStepContinueClick(this));
   }

   protected final void startFacebookLogin() {
      // Clears facebookLoaded and posts the wait timeout one network timeout ahead before asking
      // Facebook for its permissions.
      this._displayOp(ResourceUtils.getString(R.string.label_please_wait), true);
      this.facebookLoaded = false;
      if (this.waitTimeoutTask == null) {
         this.waitTimeoutTask = new FacebookTimeoutTask(this);
      }

      MainLoop.getInstance().postDelayed(this.waitTimeoutTask, TimeUtil.getNetworkTimeout(this.getContext()));
      this.facebookCallback.enableRunnable();
      FacebookSession.getInstance().requestPermissions(this.getActivity(), this.facebookCallback, FacebookPermissions.permissions, false);
   }

   public final void cancelRegistrationTimeout() {
      // With nothing pending this does nothing, so it can be called on every exit path.
      if (this.registrationTimeoutTask != null) {
         MainLoop.getInstance().removeCallbacks(this.registrationTimeoutTask);
         this.registrationTimeoutTask = null;
      }

   }

   public final void cancelWaitTimeout() {
      // With nothing pending this does nothing.
      if (this.waitTimeoutTask != null) {
         MainLoop.getInstance().removeCallbacks(this.waitTimeoutTask);
         this.waitTimeoutTask = null;
      }

   }

   protected final boolean syncRegistrationInfo() {
      // Submits only when sync is needed and the importer has avatar ids; a leading id of 1 is
      // dropped when others follow and the first remaining id becomes the main avatar. Example:
      // [1, 42, 57] submits main 42 with [42, 57], while [1] alone stays and submits main 1.
      if (this.isSyncNeeded && !FacebookAvatarImporter.getAvatarIds().isEmpty()) {
         ArrayList<Long> avatarIds = new ArrayList<>();
         Long defaultAvatarId = 0L;
         avatarIds.addAll(FacebookAvatarImporter.getAvatarIds());
         if (avatarIds.size() > 1 && avatarIds.get(0).longValue() == 1L) {
            avatarIds.remove(0);
         }

         Long mainAvatarId = !avatarIds.isEmpty() ? avatarIds.get(0) : defaultAvatarId;
         AvatarManager.getInstance();
         AvatarManager.submitProfile(mainAvatarId, avatarIds, this.extraInfo, this.myInfo);
      }

      return this.isSyncNeeded;
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Removing both timeouts here stops them firing against a detached view.
      this.cancelRegistrationTimeout();
      this.cancelWaitTimeout();
   }
}
