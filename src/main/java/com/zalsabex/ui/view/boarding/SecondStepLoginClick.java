/*
 * Handles the confirm click in the call popup of the second step. It dismisses the popup and then
 * either shows a limit-exceeded toast or records the request and asks VerificationManager to place
 * a call. Recording raises the call count, stamps the last call time and adds the current time to
 * a comma-separated list stored under updateCallDateList before the commit. While waiting, it
 * shows a checking overlay and marks the network as pending.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.LoginLimitManager;
import com.zalsabex.verification.VerificationManager;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.network.NetworkState;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;

final class SecondStepLoginClick implements View.OnClickListener {
    final BTRegistrationSecondStepView view;
    final BasePopupHolder dialog;
    
    SecondStepLoginClick(BTRegistrationSecondStepView view, BasePopupHolder dialog) {
        this.view = view;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (!LoginLimitManager.getInstance().isWithinLimit()) {
            ToastManager.showToast(ResourceUtils.getString(R.string.alert_login_limits_exeeded));
        } else {
            this.view.callState = 1;
            LoginLimitManager.getInstance().increaseCallCount();
            LoginLimitManager.getInstance().updateLastCallTime();
            LoginLimitManager limitManager = LoginLimitManager.getInstance();
            String s = limitManager._getString("updateCallDateList", "");
            // On the first request, the stored list is just the current seconds value.
            if (TextUtils.isEmpty(s)) {
                limitManager._setString("updateCallDateList", Integer.toString(TimeUtil.currentSeconds()));
            } else {
                // Keeps the times of the last 10 call requests, oldest first.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(Arrays.asList(s.split(",")));
                int size = arrayList.size();
                // A stored list with more than 10 entries is treated as its first 10, and the rest
                // are dropped when the list is rewritten.
                if (size > 10) {
                    size = 10;
                }
                // For a full list, every entry moves one place left and the new time goes last.
                // For example, t1 to t10 become t2 to t10 followed by now.
                if (size == 10) {
                    for (int i = 0; i < size - 1; i++) {
                        arrayList.set(i, arrayList.get(i + 1));
                    }
                    arrayList.set(size - 1, Integer.toString(TimeUtil.currentSeconds()));
                } else {
                    // With fewer than 10 entries the new time is appended, so 3 entries become 4.
                    arrayList.add(size, Integer.toString(TimeUtil.currentSeconds()));
                    size++;
                }
                // Joins the entries with commas and leaves no trailing comma.
                String dates = "";
                for (int i = 0; i < size; i++) {
                    dates = dates + ((String) arrayList.get(i));
                    if (i != size - 1) {
                        dates = dates + ",";
                    }
                }
                limitManager._setString("updateCallDateList", dates);
            }
            LoginLimitManager.getInstance().commit();
            this.view._displayOp(ResourceUtils.getString(R.string.label_checking), true);
            NetworkState.getInstance().setPending(true);
            VerificationManager.getInstance();
            VerificationManager.requestCall(VerificationManager.getPendingRequest());
            // Repeated confirms while a timeout is pending do not schedule a second timeout.
            if (this.view.verificationTimeoutTask == null) {
                this.view.verificationTimeoutTask = new NetworkTimeoutTask(this.view);
                MainLoop.getInstance().postDelayed(this.view.verificationTimeoutTask, 10000);
            }
        }
    }
}
