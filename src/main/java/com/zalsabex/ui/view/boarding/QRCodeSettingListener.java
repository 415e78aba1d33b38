package com.zalsabex.ui.view.boarding;

import android.content.Intent;

import com.zalsabex.ui.view.settings.about.GestureListener;
import com.zalsabex.ui.view.settings.about.GestureType;
import com.zalsabex.ui.view.settings.debug.BTSettingDebugActivity;

/**
 * The hidden settings of the welcome screen: a run of taps on the logo opens the debug settings
 * (the test server among them), so the app can be pointed at another server before signing in.
 */
final class QRCodeSettingListener implements GestureListener {
    final BTBoardingActivity activity;

    QRCodeSettingListener(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGesture(GestureType type) {
        if (type == GestureType.SINGLE_FINGER_TAPS) {
            this.activity.startActivity(new Intent(this.activity, BTSettingDebugActivity.class));
        }
    }
}
