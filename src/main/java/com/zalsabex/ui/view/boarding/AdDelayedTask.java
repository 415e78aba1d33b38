package com.zalsabex.ui.view.boarding;

/**
 * Leaves the ad once it has been shown for a while, as the back key would.
 */
final class AdDelayedTask implements Runnable {
    final BTAdsActivity activity;

    AdDelayedTask(BTAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.onBackPressed();
        }
    }
}
