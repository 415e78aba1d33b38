package com.zalsabex.ui.view.settings.debug;

import android.widget.CompoundButton;

import com.veltenex.config2.AppSignatureChecker;

/**
 * Changes testMode in memory only. Nothing is persisted.
 */
final class DebugFlagCheckListener implements CompoundButton.OnCheckedChangeListener {
   final BTSettingDebugView view;

   DebugFlagCheckListener(BTSettingDebugView view) {
      this.view = view;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if(AppSignatureChecker.testMode != isChecked) {
         AppSignatureChecker.testMode = isChecked;
      }

   }
}
