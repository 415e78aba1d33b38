/*
 * Dismisses the splash popup and then moves the splash activity on to its next activity, so the
 * start-up flow continues.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.BasePopupHolder;

final class SplashCancelClick implements View.OnClickListener {
    final BasePopupHolder dialog;
    final BTSplashActivity activity;
    
    SplashCancelClick(BTSplashActivity activity, BasePopupHolder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.startNextActivity();
    }
}
