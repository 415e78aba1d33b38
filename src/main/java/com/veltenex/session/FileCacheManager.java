package com.veltenex.session;

import android.os.SystemClock;

import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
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
    /** listeners of the session and of the app's background state, each with its delay */
    private final List<Object[]> listeners = new ArrayList<Object[]>();
    /** listeners waiting for a file, by its key (AddListenerTask adds them on the main loop) */
    final Map<Long, List<FileCacheListener>> pendingListeners = new HashMap<Long, List<FileCacheListener>>();
    /**
     * The server ping: on return to the foreground the server is asked to echo an id (command
     * 254); with no echo in PING_TIMEOUT_MS, ServerPingTimer drops the connection it was sent on.
     */
    static final int PING_TIMEOUT_MS = 10000;
    final Object pingLock = new Object();
    volatile int pingSessionId;
    volatile boolean pingPending;
    private long pingId;
    private ServerPingTimer pingTimer;
    /** 0 once the ping found the connection dead */
    private volatile int connectionState;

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
            pingServer();
        }
    }

    private void pingServer() {
        synchronized (pingLock) {
            if (pingPending || !TcpClientManager.getInstance().isConnected()) {
                return;
            }
            RequestId id = new RequestId();
            pingId = id.getValue();
            pingSessionId = TcpClientManager.getInstance().getConnectionId();
            if (ProtocolRequests.sendGenericRequest(id)) {
                setPingPending(true);
                pingTimer = new ServerPingTimer(this);
                MainLoop.getInstance().postDelayed(pingTimer, PING_TIMEOUT_MS);
            }
        }
    }

    void setPingPending(boolean pending) {
        pingPending = pending;
    }

    void updateConnectionState(int state) {
        connectionState = state;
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
     * The server's id for this login (command 254) opens the session; the echo of a pending ping
     * (command 254 too) only tells that the connection is alive.
     */
    public void setLoginId(long loginId) {
        synchronized (pingLock) {
            if (loginId == pingId) {
                // the echo of the ping (maybe late): the connection is alive
                if (pingPending) {
                    pingTimer.cancelRunnable();
                    setPingPending(false);
                }
                return;
            }
        }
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
