package com.veltenex.session;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.veltenex.ui.view.passcode.BTPasscodeActivity;
import com.veltenex.util.ByteUtil;

/**
 * The passcode lock. With a passcode set, the app locks when it comes back from the background
 * (with the delay lock, only after a minute away) and when the process starts; the next screen
 * that needs a session then shows the passcode screen until the right code is entered. A result
 * coming back from a screen the app started itself must not ask for the passcode, so setSkipNext
 * lets the next check pass. The passcode is kept as a hash, in the app's preferences.
 */
public final class PasscodeManager {
    /** How long the app may stay in the background before the delay lock asks again. */
    static final long DELAY_LOCK_MS = 60 * 1000L;

    private static final PasscodeManager instance = new PasscodeManager();

    private SharedPreferences prefs;
    private boolean skipNext;
    /** Set at process start and when the app comes back; cleared once a screen has locked. */
    private boolean lockPending = true;
    private boolean locked;

    public static PasscodeManager getInstance() {
        return instance;
    }

    private PasscodeManager() {
    }

    private SharedPreferences prefs(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences("passcode", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void setSkipNext(boolean skipNext) {
        this.skipNext = skipNext;
    }

    /**
     * Called as a screen comes to the front within a session or not. Coming back from the
     * background (unless the check is skipped, or the delay lock's minute has not passed) arms the
     * lock; the first screen of a valid session then opens the passcode screen.
     */
    public void checkPasscode(Activity activity, boolean validSession) {
        prefs(activity);
        long leftAt = FileCacheManager.getInstance().takeBackgroundTime();
        if (leftAt > 0 && !skipNext
                && (!isDelayLockEnabled() || SystemClock.elapsedRealtime() - leftAt >= DELAY_LOCK_MS)) {
            lockPending = true;
        }
        skipNext = false;
        if (activity instanceof BTPasscodeActivity || !validSession || !isPasscodeEnabled()) {
            return;
        }
        if (lockPending || locked) {
            lockPending = false;
            locked = true;
            BTPasscodeActivity.unlock(activity);
        }
    }

    /**
     * At logout the lock goes with the user: the passcode, the delay lock and a pending skip are
     * dropped.
     */
    public void clear() {
        skipNext = false;
        locked = false;
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    /** Whether the passcode screen is up and the app waits for the right code. */
    public boolean isLocked() {
        return locked;
    }

    public boolean isPasscodeEnabled() {
        return prefs != null && prefs.getString("passcode", null) != null;
    }

    /** A new passcode replaces the old one; it is set while the user is at the screen. */
    public void setPasscode(Context context, String passcode) {
        prefs(context).edit().putString("passcode", ByteUtil.hashString(passcode)).apply();
        locked = false;
        lockPending = false;
    }

    public boolean isPasscodeMatched(String passcode) {
        return isPasscodeEnabled() && prefs.getString("passcode", "").equals(ByteUtil.hashString(passcode));
    }

    /**
     * The right code opens the lock; the splash screen that may follow goes straight on.
     */
    public boolean unlock(String passcode) {
        if (!isPasscodeMatched(passcode)) {
            return false;
        }
        locked = false;
        FileCacheManager.getInstance().setPasscodeAuthed(true);
        return true;
    }

    public void disablePasscode() {
        if (prefs != null) {
            prefs.edit().remove("passcode").remove("delay_lock").apply();
        }
        locked = false;
    }

    public boolean isDelayLockEnabled() {
        return prefs != null && prefs.getBoolean("delay_lock", false);
    }

    public void enableDelayLock() {
        if (prefs != null) {
            prefs.edit().putBoolean("delay_lock", true).apply();
        }
    }

    public void disableDelayLock() {
        if (prefs != null) {
            prefs.edit().putBoolean("delay_lock", false).apply();
        }
    }
}
