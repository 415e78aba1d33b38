package com.zalsabex.ui.view.boarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Sign-up and log-in by phone: the step of the registration given as "current_state" in the
 * SYSTEM_DEFAULT_INTENT_BUNDLE extra (3: the profile), the code sent by SMS otherwise. Started for
 * a result when another app asked for the sign-in ("proxy_auth").
 */
public class BTRegistrationActivity extends BBBaseActionActivity {
    public static void startLogin(Activity activity) {
        activity.startActivity(intent(activity, true, false));
    }

    public static void startSignUp(Activity activity) {
        activity.startActivity(intent(activity, false, false));
    }

    public static void startLoginForResult(Activity activity, int requestCode, boolean proxyAuth) {
        activity.startActivityForResult(intent(activity, true, proxyAuth), requestCode);
    }

    public static void startSignUpForResult(Activity activity, int requestCode, boolean proxyAuth) {
        activity.startActivityForResult(intent(activity, false, proxyAuth), requestCode);
    }

    private static Intent intent(Activity activity, boolean login, boolean proxyAuth) {
        Intent intent = new Intent(activity, BTRegistrationActivity.class);
        intent.putExtra("is_login", login);
        intent.putExtra("proxy_auth", proxyAuth);
        return intent;
    }

    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Bundle state = getIntent().getBundleExtra(SYSTEM_DEFAULT_INTENT_BUNDLE);
        if (state != null && state.getInt("current_state", -1) == 3) {
            setContentView(new BTRegistrationThirdStepView(this));
        } else {
            setContentView(new BTRegistrationSecondStepView(this));
        }
    }

    /**
     * Whether the screen is still there to take the next step.
     */
    final boolean isReady() {
        return !isFinishing();
    }
}
