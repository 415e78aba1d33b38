package com.veltenex.session;

import android.app.Activity;
import android.app.AlertDialog;

import com.zalsabex.R;

/**
 * Shows ContextUtil's alert over the screen in front, if one is there when it runs.
 */
final class AlertTask implements Runnable {
    final ContextUtil owner;
    final int resId;

    AlertTask(ContextUtil owner, int resId) {
        this.owner = owner;
        this.resId = resId;
    }

    @Override
    public final void run() {
        Activity activity = owner.getCurrentActivity();
        if (ContextUtil.isContextValid(activity)) {
            new AlertDialog.Builder(activity).setMessage(resId).setPositiveButton(R.string.bt_ok, null).show();
        }
    }
}
