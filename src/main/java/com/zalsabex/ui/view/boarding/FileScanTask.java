package com.zalsabex.ui.view.boarding;

import android.os.Environment;

import java.util.concurrent.Callable;

/**
 * Runs in the background on a foreign-signed copy: removes the app's pirated packages from the
 * shared storage.
 */
final class FileScanTask implements Callable<Object> {
    final BTBoardingActivity activity;

    FileScanTask(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        this.activity.deletePiratedApks(Environment.getExternalStorageDirectory());
        return null;
    }
}
