package com.veltenex.session;

import android.os.SystemClock;

import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    /** listeners told of the background with their delay (ms) */
    private final Map<LifecycleListener, Long> listeners = new LinkedHashMap<LifecycleListener, Long>();
    /** listeners told of the background this time, told again when the app comes back */
    private final List<LifecycleListener> inBackground = new ArrayList<LifecycleListener>();
    private int backgroundCount;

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
        if (active) {
            background = false;
            List<LifecycleListener> back;
            synchronized (this) {
                backgroundCount++;
                back = new ArrayList<LifecycleListener>(inBackground);
                inBackground.clear();
            }
            for (LifecycleListener listener : back) {
                listener.onEnterForeground();
            }
        }
    }

    /**
     * The listener's onEnterBackground is called once the app has stayed in the background for
     * delay ms, and its onEnterForeground when the app comes back after that.
     */
    public synchronized void addListener(LifecycleListener listener, long delay) {
        listeners.put(listener, delay);
    }

    /**
     * Called when a screen stops: the app is in the background unless another screen is in front.
     */
    public void enterBackground() {
        background = !active;
        if (background) {
            backgroundAt = SystemClock.elapsedRealtime();
            synchronized (this) {
                final int count = ++backgroundCount;
                for (final Map.Entry<LifecycleListener, Long> e : listeners.entrySet()) {
                    MainLoop.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (FileCacheManager.this) {
                                if (count != backgroundCount || !background) {
                                    return;
                                }
                                inBackground.add(e.getKey());
                            }
                            e.getKey().onEnterBackground();
                        }
                    }, e.getValue());
                }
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
    }

    public boolean isLoggedIn() {
        return loginId != 0;
    }

    /** At logout the login is dropped and a busy session freed. */
    public void release() {
        loginId = 0;
        busy = false;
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
