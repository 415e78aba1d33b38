package com.zalsabex.ui.view.settings.debug;

import android.widget.CompoundButton;

import com.veltenex.config2.AppSignatureChecker;

/**
 * Changes logEnabled in memory only. Nothing is persisted.
 */
final class ExtraFlagCheckListener implements CompoundButton.OnCheckedChangeListener {
   final BTSettingDebugView view;

   ExtraFlagCheckListener(BTSettingDebugView view) {
      this.view = view;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if(AppSignatureChecker.logEnabled != isChecked) {
         AppSignatureChecker.logEnabled = isChecked;
      }

   }
}
