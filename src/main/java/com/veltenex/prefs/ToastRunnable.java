/*
 * Logs a message and then shows it as a short toast; the text is fixed when the Runnable is built
 * and is read only when run() executes.
 */
package com.veltenex.prefs;

import android.widget.Toast;

import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;
import com.ixtefen.android.widget.FontLoader;

final class ToastRunnable
implements Runnable {
    final String message;

    ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        // The log comes before the toast is built, so the message is recorded even if showing the
        // toast fails.
        Logger.debug("BBToastManager:%s", this.message);
        // Uses the application context so no activity is needed; duration 0 is LENGTH_SHORT.
        Toast toast = Toast.makeText(AppContext.getApplication(), this.message, Toast.LENGTH_SHORT);
        FontLoader.applyFont(toast.getView(), true);
        toast.show();
    }
}
