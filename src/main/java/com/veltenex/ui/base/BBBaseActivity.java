/*
 * Base activity whose screens build their UI only when FileCacheManager reports a valid session;
 * otherwise onCreate posts a RequestCheckRunnable to MainLoop instead. A content view that
 * implements ViewLifecycle is tracked and driven through the activity lifecycle: init on
 * setContentView, show on resume, hide on pause, destroy on destroy. Resume and pause also switch
 * FileCacheManager's active flag and ContextUtil's current activity, and resume runs the passcode
 * check. The activity also owns a lazily created loading dialog and a map from request codes to
 * result callbacks. The options menu is switched off.
 */
package com.veltenex.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.veltenex.session.ContextUtil;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.PasscodeManager;
import com.veltenex.ui.control.CancelCallback;
import com.veltenex.ui.control.ConfirmLoadingDialogManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * BBBaseActivity is a base to all activity.
 */
public class BBBaseActivity extends FragmentActivity {
    /** Extras: a Bundle for the started screen; the Intent to open once a session is back. */
    public static final String SYSTEM_DEFAULT_INTENT_BUNDLE = "system_default_intent_bundle";
    public static final String SYSTEM_DEFAULT_INTENT_INSTANCE = "system_default_intent_instance";

    /**
     * Shared by all instances: raised in the constructor and lowered in onDestroy, so it counts
     * activities constructed and not yet destroyed. It is only logged.
     */
    private static int mActivityCount = 0;

    /**
     * Created on the first registration. It holds one callback per request code.
     */
    private Map<Integer, EditSuccessCallback> m_onActivityResultList;
    /**
     * Created lazily by either _displayOp and set back to null by _hideOp, so the next display
     * after a hide builds a new manager.
     */
    private ConfirmLoadingDialogManager mOpWindow;
    /** The content view this activity initialises, shows, hides and destroys. */
    private ViewLifecycle m_contentView;

    public BBBaseActivity() {
        ++mActivityCount;
        Logger.debug("%s create ================================>>>>:%d", this, mActivityCount);
    }

    /**
     * The default build only removes the title bar. Android requires requestWindowFeature before
     * content is set, so overrides that call super should do so before setContentView.
     */
    protected void _onUIBuild(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("onCreate:create Activity:%s============>>", this);
        super.onCreate(savedInstanceState);

        // Without a valid session, _onUIBuild is skipped entirely, so no subclass UI is built in
        // this onCreate.
        if (!_isValidRequest()) {
            MainLoop.getInstance().post(new RequestCheckRunnable(this));
        } else {
            _onUIBuild(savedInstanceState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.debug("onConfigurationChanged:%s", newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void _onInstallBBNotification() {
        Logger.debug("_onInstallBBNotification:%s", this);
        // Notification listeners go only to ContentRootView content. Other ViewLifecycle views get
        // init, show, hide and destroy but no notifications.
        if (m_contentView instanceof ContentRootView) {
            ((ContentRootView) m_contentView).onInstallBBNotification();
        }
    }

    protected void _onFreeBBNotification() {
        Logger.debug("_onFreeBBNotification:%s", this);
        if (m_contentView instanceof ContentRootView) {
            ((ContentRootView) m_contentView).onFreeBBNotification();
        }
    }

    /**
     * A content view with a lifecycle is initialised here and gets its listeners installed.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // A view that is not a ViewLifecycle leaves m_contentView unchanged, so a previously
        // tracked view keeps receiving lifecycle calls.
        if (view instanceof ViewLifecycle) {
            m_contentView = (ViewLifecycle) view;
            // The view is initialised before its notifications are installed. onDestroy undoes
            // this in reverse: notifications are freed first, then the view is destroyed.
            m_contentView.onViewInit();
            _onInstallBBNotification();
        }
    }

    /*
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        --mActivityCount;
        _onFreeBBNotification();
        if (m_contentView != null) {
            m_contentView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    protected void onResume() {
        Logger.debug("onResume:%s", this);
        // The activity is marked active and registered as current before super.onResume. The
        // passcode check runs after it and receives the current session validity.
        FileCacheManager.getInstance().setActive(true);
        ContextUtil.getInstance().setCurrentActivity(this);
        super.onResume();
        PasscodeManager.getInstance().checkPasscode(this, _isValidRequest());
        if (m_contentView != null) {
            m_contentView.onShowView();
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.info("onRestoreInstanceState:%s from:%s", savedInstanceState, this);
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void onSaveInstanceState(Bundle outState) {
        Logger.info("onSaveInstanceState:%s from:%s", outState, this);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        Logger.debug("onRestart:%s", this);
        super.onRestart();
    }

    @Override
    protected void onPause() {
        Logger.debug("onPause:%s", this);
        // The order mirrors onResume: the view is hidden first, then the active flag and the
        // current activity are cleared.
        if (m_contentView != null) {
            m_contentView.onHideView();
        }
        FileCacheManager.getInstance().setActive(false);
        ContextUtil.getInstance().setCurrentActivity(null);
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        Logger.debug("onLowMemory:%s", this);
        super.onLowMemory();
    }

    protected void onStart() {
        Logger.debug("onStart:%s", this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.debug("onStop:%s", this);

        /* Hide the op dialog */
        _hideOp();

        super.onStop();
        // Background handling runs only after the framework's own onStop has completed.
        FileCacheManager.getInstance().enterBackground();
    }

    public boolean _isOpDisplayed() {
        // Returns false when no dialog exists, including after _hideOp.
        return mOpWindow != null && mOpWindow.isShowing();
    }

    public void _displayOp(String msg, boolean isCancelable) {
        // A second call while a dialog exists reuses the same manager and only shows it again with
        // the new message.
        if (mOpWindow == null) {
            mOpWindow = new ConfirmLoadingDialogManager();
            mOpWindow.setContext(this);
        }
        mOpWindow.showDialog(msg, isCancelable);
    }

    public void _displayOp(final String msg, final CancelCallback cancelCallback) {
        if (mOpWindow == null) {
            mOpWindow = new ConfirmLoadingDialogManager();
            mOpWindow.setContext(this);
        }
        mOpWindow.showWithListener(msg, cancelCallback);
    }

    public void _hideOp() {
        if (mOpWindow != null) {
            mOpWindow.dismiss();
            mOpWindow = null;
        }
    }

    /**
     * Activity result
     */
    public boolean registerActivityForResultCallback(int request, EditSuccessCallback callback) {
        // Returns true only when the code is new. A second registration for the same code is
        // logged and ignored, so the first callback stays: register(5, a) gives true, register(5,
        // b) gives false, and a result for 5 runs a.
        boolean result = false;

        if (m_onActivityResultList == null) {
            m_onActivityResultList = new HashMap<Integer, EditSuccessCallback>();
        }

        if (m_onActivityResultList.containsKey(request)) {
            /* already exist */
            Logger.info("Already register the command:%d", request);
        } else {
            m_onActivityResultList.put(request, callback);
            result = true;
        }

        return result;
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        Logger.debug("onActivityResult:requestCode=%d data:%s", request, data);

        // Callbacks are never removed after running, so every later result with the same request
        // code runs the same callback again.
        if (m_onActivityResultList != null) {
            EditSuccessCallback callback = m_onActivityResultList.get(request);
            if (callback != null) {
                callback.run(result, data);
            }
        }

        // This flag is set for every result, whether or not a callback matched, and before super
        // is called.
        PasscodeManager.getInstance().setSkipNext(true);
        super.onActivityResult(request, result, data);
    }

    protected boolean _isValidRequest() {
        // Used both to choose between building the UI and posting the request check in onCreate,
        // and as the validity argument to the passcode check in onResume.
        boolean result = FileCacheManager.getInstance().isValidSession();
        Logger.info("_isValidRequest:%d", result ? 1 : 0);
        return result;
    }

    /**
     * Generate a intent from a specific activity and start that activity
     * 
     * @param clazz
     *            class
     */
    @SuppressWarnings("rawtypes")
    protected void _startActivity(final Class clazz) {
        // An explicit intent with no extras or flags.
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * NAVIGATION - make everything in options menu/bar invalid.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true but adds no items. onPrepareOptionsMenu returns false, which Android treats
        // as "do not show the menu". All three methods are final, so subclasses cannot turn the
        // menu back on.
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // No item is ever reported as handled.
        return false;
    }

    @Override
    public void openOptionsMenu() {
        // Do nothing
    }

    @Override
    public void closeOptionsMenu() {
        // Do nothing
    }
}
