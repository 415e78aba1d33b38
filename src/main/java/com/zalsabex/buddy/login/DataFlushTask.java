/*
 * Posted to the main loop on every authentication to run AppCleaner's clean step.
 */
package com.zalsabex.buddy.login;

import com.veltenex.session.AppCleaner;

final class DataFlushTask implements Runnable {
    DataFlushTask() {
    }

    @Override
    public final void run() {
        AppCleaner.getInstance().clean();
    }
}
