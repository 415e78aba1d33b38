package com.veltenex.session;

import android.app.Activity;

/**
 * The passcode lock as the screens meet it. A result coming back from a screen the app started
 * itself must not ask for the passcode, so setSkipNext lets the next check pass.
 */
public final class PasscodeManager {
    private static final PasscodeManager instance = new PasscodeManager();

    private boolean skipNext;

    public static PasscodeManager getInstance() {
        return instance;
    }

    private PasscodeManager() {
    }

    public void setSkipNext(boolean skipNext) {
        this.skipNext = skipNext;
    }

    /**
     * Called as a screen comes to the front within a session or not. The lock screen comes with
     * the passcode settings; until one is set nothing is asked, and a skipped check is used up.
     */
    public void checkPasscode(Activity activity, boolean validSession) {
        skipNext = false;
    }

    /**
     * At logout the lock state goes with the user: a pending skip is dropped.
     */
    public void clear() {
        skipNext = false;
    }

    /**
     * Whether the lock screen is up; it comes with the passcode settings, so until then never.
     */
    public boolean isLocked() {
        return false;
    }
}
