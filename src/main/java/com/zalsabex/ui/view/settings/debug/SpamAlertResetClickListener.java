package com.zalsabex.ui.view.settings.debug;

import android.view.View;

import com.veltenex.session.AppPrefs;
import com.veltenex.prefs.ToastManager;

/**
 * Removes both spam reminder keys, so neither the permanent dismissal nor the dismissal time
 * remains stored.
 */
final class SpamAlertResetClickListener implements View.OnClickListener {
   final BTSettingDebugView view;

   SpamAlertResetClickListener(BTSettingDebugView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      AppPrefs prefs = AppPrefs.getInstance();
      prefs._unset("spam_reminder_dismiss_forever");
      prefs._unset("spam_reminder_dismiss_time");
      ToastManager.showToast("Spam alert flag reset");
   }
}
