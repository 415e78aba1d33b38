package com.veltenex.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltenex.config2.AppContext;
import com.veltenex.prefs.ActivityRouter;

import com.veltenex.loop.MainLoop;
import com.zalsabex.R;

import java.lang.ref.WeakReference;

/**
 * Knows the screen in front, so work that needs one (dialogs, alerts) finds it.
 */
public final class ContextUtil {
    private static final ContextUtil instance = new ContextUtil();

    private WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);

    public static ContextUtil getInstance() {
        return instance;
    }

    private ContextUtil() {
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity);
    }

    /**
     * A context can carry a window only while its activity is alive: not finishing nor destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Shows the text in an alert over the screen in front, on the main thread; with no screen in
     * front nothing is shown.
     */
    public void showAlert(int resId) {
        MainLoop.getInstance().post(new AlertTask(this, resId));
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * Opens the call screen for the peer in the given call status (1 calling out, 2 called), over
     * the screen in front or, with none, from the application.
     */
    public void showCallingScreen(int userId, int status) {
        Intent intent = new Intent();
        intent.putExtra("userid", userId);
        intent.putExtra("status", status);
        Activity activity = getCurrentActivity();
        ActivityRouter.getInstance().startActivity("BTCallingVoiceActivity", intent,
                activity != null ? activity : AppContext.getApplication());
    }

    /** The login was refused and the session ended: the user has to log in again. */
    public void showLoginError() {
        showAlert(R.string.hud_login_error);
    }

    /** The network library could not be loaded, so the app cannot connect. */
    public void handleNativeLoadError() {
        showAlert(R.string.alert_network_library_error);
    }
}
