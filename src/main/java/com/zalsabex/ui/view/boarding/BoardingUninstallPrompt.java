/*
 * Confirm-box callback for the boarding activity that opens Android's uninstall screen.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;
import android.net.Uri;

import com.veltenex.config2.AppConfig;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class BoardingUninstallPrompt implements ConfirmBoxCallback {
    final BTBoardingActivity activity;
    
    BoardingUninstallPrompt(BTBoardingActivity activity) {
        this.activity = activity;
    }


    // Opens the system uninstall screen for this app, whichever button was pressed.
    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean accept) {
        // The URI uses the "package:" scheme with the package name from AppConfig, which is the
        // form ACTION_DELETE takes to pick the app.
        Uri packageUri = Uri.parse("package:" + AppConfig.packageName);
        this.activity.startActivity(new Intent("android.intent.action.DELETE", packageUri));
    }
}
