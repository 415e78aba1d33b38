package com.veltenex.session;

import android.os.SystemClock;

import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the user's session as the screens see it: whether one is open, whether one of the
 * app's screens is in front, and whether a passcode popup is up.
 */
public final class FileCacheManager {
    private static final FileCacheManager instance = new FileCacheManager();

    private volatile boolean initialized;
    private volatile boolean active;
    private volatile boolean background;
    private volatile boolean busy;
    private volatile boolean popupShowing;
    private volatile boolean passcodeAuthed;
    private volatile long loginId;
    private volatile long backgroundAt;
    /** listeners of the session and of the app's background state, each with its delay */
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public static FileCacheManager getInstance() {
        return instance;
    }

    private FileCacheManager() {
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * A screen that needs a user may be built only once the session is open.
     */
    public boolean isValidSession() {
        return initialized;
    }

    /** The user's caches (and so the game list) can be read once the session is open. */
    public boolean isReady() {
        return initialized;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (active && background) {
            background = false;
            notifyListeners(1);
        }
    }

    /**
     * Called when a screen stops: the app is in the background unless another screen is in front.
     */
    public void enterBackground() {
        background = !active;
        if (background) {
            backgroundAt = SystemClock.elapsedRealtime();
            notifyListeners(0);
        }
    }

    /**
     * The listener hears of the session's start and stop and of the app going to the background
     * and coming back, each delayMs after it happened; a background notice still pending when the
     * app comes back is dropped.
     */
    public void scheduleListener(LifecycleListener listener, long delayMs) {
        synchronized (listeners) {
            listeners.add(new Object[] {listener, delayMs, null});
        }
    }

    /** event: 0 background, 1 foreground, 2 session start, 3 session stop */
    private void notifyListeners(final int event) {
        synchronized (listeners) {
            for (final Object[] entry : listeners) {
                final LifecycleListener listener = (LifecycleListener) entry[0];
                if (event == 1 && entry[2] != null) {
                    MainLoop.getInstance().removeCallbacks((Runnable) entry[2]);
                    entry[2] = null;
                    continue;
                }
                Runnable notice = new Runnable() {
                    @Override
                    public void run() {
                        entry[2] = null;
                        switch (event) {
                            case 0: listener.onEnterBackground(); break;
                            case 1: listener.onEnterForeground(); break;
                            case 2: listener.onStart(); break;
                            default: listener.onStop();
                        }
                    }
                };
                if (event == 0) {
                    entry[2] = notice;
                }
                MainLoop.getInstance().postDelayed(notice, (Long) entry[1]);
            }
        }
    }

    /**
     * When the app last went to the background (elapsed-realtime ms), or 0 when it has not since
     * the last call: the passcode lock asks once per return.
     */
    public long takeBackgroundTime() {
        long at = backgroundAt;
        backgroundAt = 0;
        return at;
    }

    public boolean isBusy() {
        return busy;
    }

    /** After a failed login or send, a session left busy is freed for the next try. */
    public void reset() {
        busy = false;
    }

    public void setPopupShowing(boolean popupShowing) {
        this.popupShowing = popupShowing;
    }

    /**
     * The server's id for this login (command 254) opens the session.
     */
    public void setLoginId(long loginId) {
        this.loginId = loginId;
        initialized = true;
        notifyListeners(2);
    }

    public boolean isLoggedIn() {
        return loginId != 0;
    }

    /** At logout the login is dropped and a busy session freed. */
    public void release() {
        loginId = 0;
        busy = false;
        notifyListeners(3);
    }

    /**
     * Set once the passcode has been entered, so the splash screen that follows goes straight to the
     * last screen; the splash clears it.
     */
    public boolean isPasscodeAuthed() {
        return passcodeAuthed;
    }

    public void setPasscodeAuthed(boolean passcodeAuthed) {
        this.passcodeAuthed = passcodeAuthed;
    }

    /** A file upload was given up after its retries; the session only notes it. */
    public void onUploadFailed() {
        Logger.warn("file upload given up");
    }
}
