package com.veltenex.ui.base;

import android.content.Intent;

/**
 * Posted when an activity is opened without a valid session: the app starts over from its launcher
 * screen, which gets the refused intent to open once the session is back, and this one closes.
 */
final class RequestCheckRunnable implements Runnable {
    final BBBaseActivity activity;

    RequestCheckRunnable(BBBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (start != null && !activity.getClass().getName().equals(start.getComponent().getClassName())) {
            start.putExtra(BBBaseActivity.SYSTEM_DEFAULT_INTENT_INSTANCE, activity.getIntent());
            activity.startActivity(start);
        }
        activity.finish();
    }
}
