package com.zalsabex.club.util;

import com.veltenex.loop.MainLoop;

/**
 * Waits for the answer to something sent: started when it goes out, cancelled when the answer
 * comes; when the time runs out first, the runnable runs on the main loop. Starting it again
 * restarts the wait.
 */
public class SubmitTimer {

    private final int mTimeoutMs;
    private final Runnable mOnTimeout;

    public SubmitTimer(int timeoutMs, Runnable onTimeout) {
        mTimeoutMs = timeoutMs;
        mOnTimeout = onTimeout;
    }

    public void start() {
        MainLoop.getInstance().removeCallbacks(mOnTimeout);
        MainLoop.getInstance().postDelayed(mOnTimeout, mTimeoutMs);
    }

    public void cancel() {
        MainLoop.getInstance().removeCallbacks(mOnTimeout);
    }
}
