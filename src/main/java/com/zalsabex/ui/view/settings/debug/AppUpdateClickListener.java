package com.zalsabex.ui.view.settings.debug;

import android.view.View;

import com.veltenex.service.BTAppUpdateService;

/**
 * Starts a download of a fixed package with a fixed file name and checksum from the hosting
 * activity.
 */
final class AppUpdateClickListener implements View.OnClickListener {
   final BTSettingDebugView view;

   AppUpdateClickListener(BTSettingDebugView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      BTAppUpdateService.startDownload(this.view.getActivity(), 1000, "http://cdn.app.example/client/android/apk/app_2_0_3_320_google_play.apk", "app_v320.apk", "b7d10792cec092b84e727dac247bcc8d", true);
   }
}
