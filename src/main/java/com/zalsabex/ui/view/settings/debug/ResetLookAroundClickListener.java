package com.zalsabex.ui.view.settings.debug;

import android.view.View;

import com.veltenex.session.PrivacyLocation;
import com.veltenex.prefs.ToastManager;

/**
 * Sets the stored "last_lookaround" time to 0, then confirms with a toast.
 */
final class ResetLookAroundClickListener implements View.OnClickListener {
   final BTSettingDebugView view;

   ResetLookAroundClickListener(BTSettingDebugView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      PrivacyLocation.getInstance()._setLong("last_lookaround", 0L);
      ToastManager.showToast("Look Around update time reset");
   }
}
