package com.zalsabex.ui.view.boarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

/**
 * Sign-up and log-in by phone: the number, the code sent by SMS, then the profile of a new account;
 * or the step given as "current_state" in the SYSTEM_DEFAULT_INTENT_BUNDLE extra (3: the profile).
 * Started for a result when another app asked for the sign-in ("proxy_auth").
 */
public class BTRegistrationActivity extends BBBaseActionActivity {
    private BBRegistrationBaseView step;
    private boolean resumed;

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
            showStep(new BTRegistrationThirdStepView(this));
        } else {
            showStep(new BTRegistrationFirstStepView(this));
        }
        EventBus2.getInstance().register("on_need_finish_reg", needFinishRegListener);
        EventBus2.getInstance().register("authed_event", authedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus2.getInstance().unregister("on_need_finish_reg", needFinishRegListener);
        EventBus2.getInstance().unregister("authed_event", authedListener);
        super.onDestroy();
    }

    /**
     * The step shown next takes the place of the one before, which leaves with its listeners.
     */
    final void showStep(BBRegistrationBaseView next) {
        if (step != null) {
            if (resumed) {
                step.onHideView();
            }
            step.onFreeBBNotification();
            step.onDestroy();
        }
        step = next;
        setContentView(next);
        if (resumed) {
            next.onShowView();
        }
    }

    /**
     * The code was taken for a number with no account yet: the profile step follows, for the new
     * user's id.
     */
    private final MainThreadListener needFinishRegListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            if (step instanceof BTRegistrationSecondStepView) {
                showStep(new BTRegistrationThirdStepView(BTRegistrationActivity.this));
            }
            if (step instanceof BTRegistrationThirdStepView) {
                ((BTRegistrationThirdStepView) step).setCurrentUserId((Integer) event.data);
            }
        }
    };

    /**
     * Logged in: home opens as after the splash (the caller gets the result when another app asked
     * for the sign-in).
     */
    private final MainThreadListener authedListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            _hideOp();
            if (getIntent().getBooleanExtra("proxy_auth", false)) {
                setResult(RESULT_OK);
            } else {
                startActivity(new Intent(BTRegistrationActivity.this, BTHomeMenuActivity.class).putExtra("home_show_profile_pop", true));
            }
            finish();
        }
    };

    /**
     * Whether the screen is still there to take the next step.
     */
    final boolean isReady() {
        return !isFinishing();
    }
}
